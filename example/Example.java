/*
 * Prints a random five-state transition system and a random formula, then the numbers of the
 * states that satisfy the formula, in ascending order.
 */
import logic.Formula;
import model.TransitionSystem;

/* The library's one short example: a random transition system, a random formula and the states
 * that satisfy it. Run it after the build with: java -cp target/classes example/Example.java
 */
public class Example {
	public static void main(String[] args) {
		TransitionSystem ts = TransitionSystem.random(5);
		Formula formula = Formula.random();
		System.out.println(ts);
		System.out.println(formula);
		// Entry i of the array tells whether state i satisfies the formula.
		boolean[] sat = formula.sat(ts);
		StringBuffer sb = new StringBuffer("Satisfying states:");
		for (int state=0; state < sat.length; state++) {
			if (sat[state]) {
				sb.append(" " + state);
			}
		}
		System.out.println(sb);
	}
}
