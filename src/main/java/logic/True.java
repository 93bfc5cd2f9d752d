/*
 * Constant truth: sat returns an all-true array of length getStates(), and any two True objects
 * are equal with hash 1.
 */
package logic;

import model.TransitionSystem;

/*  The only formula that's true in every state. */
public class True extends Formula {

	@Override
	public int hashCode() {
		return 1;
	}

	@Override
	public boolean equals(Object other) {
		return (other instanceof True);
	}

	@Override
	public String toString() {
		return "true";
	}

	@Override
	public boolean[] sat(TransitionSystem ts) {
		boolean[] sat = new boolean[ts.getStates()];
		for (int state=0; state < ts.getStates(); state++) {
			sat[state] = true;
		}
		return sat;
	}
	
	
}
