/*
 * Negates a wrapped formula: sat evaluates the wrapped formula on the same transition system and
 * writes each flipped state flag into a fresh array, leaving the child's result untouched, while
 * equality and hashing defer to the wrapped formula.
 */
package logic;

import model.TransitionSystem;

/* Negation: 'Not X' means '! X'. */
public class Not extends Formula {
	private Formula formula;
	
	public Not(Formula formula) {
		this.formula = formula;
	}
	
	@Override
	public int hashCode() {
		// Scaling by 19 keeps the hash of Not(X) apart from that of X.
		return 19 * formula.hashCode();
	}

	@Override
	public boolean equals(Object other) {
		if (other == null || this.getClass() != other.getClass()) {
			return false;
		}
		else {
			Not that = (Not)other;
			return (this.formula.equals(that.formula));
		}
	}

	@Override
	public String toString() {
		return "! " + this.formula;
	}

	@Override
	public boolean[] sat(TransitionSystem ts) {
		boolean[] formulaSat = formula.sat(ts);
		boolean[] sat = new boolean[ts.getStates()];
		for (int state=0; state < ts.getStates(); state++) {
			sat[state] = !formulaSat[state];
		}
		return sat;
	}
}
