package logic;

import java.util.Random;

import model.TransitionSystem;

/**
 * Base class for propositional formulas. Each subclass evaluates itself over all states of a
 * TransitionSystem at once.
 */
public abstract class Formula {
	private static final Random RANDOM = new Random();
	private static final int DEFAULT_DEPTH = 5;
	
	/* Create a random propositional logic formula.
	 * 
	 * depth: the maximum length of the longest branch of the syntax tree.
	 */
	public static Formula random(int depth) {
		// At depth 0, return either 'true' or proposition w.p. 1/2
		if (depth == 0) {
			switch(RANDOM.nextInt(2)) {
			case 0:
				return new True();
			case 1:
				// Draws a name from 'a' to 'e', the same five propositions that
				// TransitionSystem.random labels.
				char p = (char)('a'+RANDOM.nextInt(5));
				return new AtomicProposition("" + p);
			default:
				throw new IllegalArgumentException("Illegal argument for switch in base case");
			}
		}
		// At depth > 0, return 'true', a proposition, or a recursive formula w.p. 1/4 each
		else {
			switch(RANDOM.nextInt(4)) {
			case 0:
				return new True();
			case 1:
				char p = (char)('a'+RANDOM.nextInt(5));
				return new AtomicProposition("" + p);
			case 2:
				// Every recursive call lowers depth by one, so no branch goes deeper than the
				// depth given.
				return new Not(random(depth-1));
			case 3:
				// The two operands are drawn independently, so they usually differ.
				return new And(random(depth-1), random(depth-1));
			default:
				throw new IllegalArgumentException("Illegal argument for switch in inductive case");
			}
		}
	}
	
	public static Formula random() {
		return random(DEFAULT_DEPTH);
	}

	
	@Override
	public abstract int hashCode();

	@Override
	public abstract boolean equals(Object other);

	@Override
	public abstract String toString();
	
	/* Return a boolean array indicating which states are in the denotation of this formula.
	 * The nth element of the array should be true if state n satisfies this formula.
	 */
	public abstract boolean[] sat(TransitionSystem ts);
}
