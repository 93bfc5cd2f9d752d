/*
 * Conjunction of two subformulas: sat evaluates both operands on one system and combines their
 * arrays state by state, while equality, hashing and printing follow the operands in order, so
 * And(a, b) differs from And(b, a).
 */
package logic;

import model.TransitionSystem;

/* Conjunction: 'And X Y' means '(X & Y)'. */
public class And extends Formula {
	private Formula left;
	private Formula right;
	
	public And(Formula left, Formula right) {
		this.left = left;
		this.right = right;
	}
	
	@Override
	public int hashCode() {
		// Unequal weights make swapped operands usually hash differently.
		return 23 * left.hashCode() + 29 * right.hashCode();
	}

	@Override
	public boolean equals(Object other) {
		if (other == null || this.getClass() != other.getClass()) {
			return false;
		}
		else {
			And that = (And)other;
			return (this.left.equals(that.left) && this.right.equals(that.right));
		}
	}

	@Override
	public String toString() {
		return "(" + this.left + " & " + this.right + ")";
	}

	@Override
	public boolean[] sat(TransitionSystem ts) {
		// The operands' arrays are only read; a new array keeps the labelling unchanged.
		boolean[] leftSat = left.sat(ts);
		boolean[] rightSat = right.sat(ts);
		// Sized by the system, so both operand arrays need at least getStates() entries.
		boolean[] sat = new boolean[ts.getStates()];
		for (int state=0; state < ts.getStates(); state++) {
			sat[state] = leftSat[state] && rightSat[state];
		}
		return sat;
	}
}
