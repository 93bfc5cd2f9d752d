/*
 * Unit tests for the formula classes: a recursive reader of printed formulas bounds the depth of
 * random formulas, and the other tests compare sat results with the labelling, check the printed
 * notation and check structural, order-sensitive equality.
 */
package logic;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import model.TransitionSystem;

public class FormulaTest {

	// The depth of a printed formula, checking that each leaf is 'true' or a name from 'a' to 'e'.
	private static int depth(String formula) {
		// Each negation adds one level; for example '! (a & true)' gives 1 + depth('(a & true)') =
		// 1 + 1 = 2.
		if (formula.startsWith("! ")) {
			return 1 + depth(formula.substring(2));
		}
		if (formula.startsWith("(")) {
			int level = 0;
			// Scans from just after '(' for the ' & ' at nesting level 0, which separates the
			// operands; for '(a & true)' it stops at index 2, giving 'a' and 'true'; a malformed
			// string ends in StringIndexOutOfBoundsException.
			for (int i=1; ; i++) {
				char c = formula.charAt(i);
				if (c == '(') {
					level++;
				}
				else if (c == ')') {
					level--;
				}
				else if (level == 0 && formula.startsWith(" & ", i)) {
					return 1 + Math.max(depth(formula.substring(1, i)),
							depth(formula.substring(i+3, formula.length()-1)));
				}
			}
		}
		// Anything else must be a leaf; the formula itself is the failure message.
		assertTrue(formula, formula.matches("true|[a-e]"));
		return 0;
	}

	@Test
	public void randomFormulaKeepsWithinItsDepth() {
		// Repeated because the formulas are random; random() is checked against depth 5, and
		// random(0) must give a leaf.
		for (int n=0; n<200; n++) {
			assertTrue(depth(Formula.random(3).toString()) <= 3);
			assertTrue(depth(Formula.random().toString()) <= 5);
			Formula leaf = Formula.random(0);
			assertTrue(leaf instanceof True || leaf instanceof AtomicProposition);
		}
	}

	@Test
	public void satFollowsTheLabellingAndLeavesItUnchanged() {
		// Cloned first, so the later comparisons detect any change sat makes to the arrays that
		// hasLabel returns.
		TransitionSystem ts = TransitionSystem.random(20);
		boolean[] a = ts.hasLabel("a").clone();
		boolean[] b = ts.hasLabel("b").clone();
		Formula atomA = new AtomicProposition("a");
		boolean[] notA = new Not(atomA).sat(ts);
		boolean[] aAndB = new And(atomA, new AtomicProposition("b")).sat(ts);
		boolean[] truth = new True().sat(ts);
		for (int state=0; state<20; state++) {
			assertEquals(!a[state], notA[state]);
			assertEquals(a[state] && b[state], aAndB[state]);
			assertTrue(truth[state]);
		}
		assertArrayEquals(a, atomA.sat(ts));
		assertArrayEquals(a, ts.hasLabel("a"));
		assertArrayEquals(b, ts.hasLabel("b"));
		// An unknown proposition holds nowhere.
		assertArrayEquals(new boolean[20], new AtomicProposition("z").sat(ts));
	}

	@Test
	public void formulasPrintInTheirNotation() {
		assertEquals("! (a & true)",
				new Not(new And(new AtomicProposition("a"), new True())).toString());
	}

	@Test
	public void formulasAreEqualByStructureInOrder() {
		Formula a = new AtomicProposition("a");
		Formula b = new AtomicProposition("b");
		assertEquals(new And(a, new Not(b)), new And(new AtomicProposition("a"), new Not(b)));
		assertEquals(new And(a, b).hashCode(), new And(a, b).hashCode());
		assertEquals(new True(), new True());
		assertFalse(new And(a, b).equals(new And(b, a)));
		assertFalse(new Not(a).equals(new Not(b)));
		assertFalse(a.equals(b));
		assertFalse(a.equals(null));
	}
}
