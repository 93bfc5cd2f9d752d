/*
 * Unit tests for TransitionSystem.random: every state has a successor, each label from a to e
 * covers roughly a quarter of the states, a one-state system prints in the '<{transitions},
 * {labelling}>' form, and equality tells two random systems apart.
 */
package model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class TransitionSystemTest {

	@Test
	public void randomSystemHasSuccessorsAndQuarterLabels() {
		TransitionSystem ts = TransitionSystem.random(400);
		assertEquals(400, ts.getStates());
		for (int state=0; state<400; state++) {
			boolean successor = false;
			// post(state) holds one flag per target state, and at least one flag must be set.
			for (boolean edge : ts.post(state)) {
				successor |= edge;
			}
			assertTrue(successor);
		}
		for (char p='a'; p<='e'; p++) {
			int labelled = 0;
			for (boolean label : ts.hasLabel("" + p)) {
				labelled += label ? 1 : 0;
			}
			// 100 expected, with a standard deviation under 9.
			assertTrue(labelled + " states labelled " + p, labelled > 55 && labelled < 145);
		}
	}

	@Test
	public void oneStateSystemPrintsItsSelfLoopAndLabels() {
		TransitionSystem ts = TransitionSystem.random(1);
		List<String> labels = new ArrayList<String>();
		for (char p='a'; p<='e'; p++) {
			if (ts.hasLabel("" + p)[0]) {
				labels.add("" + p);
			}
		}
		// An unlabelled state leaves the labelling set empty, giving '<{(0, 0)}, {}>'.
		String labelling = labels.isEmpty() ? "" : "0 |-> " + labels;
		assertEquals("<{(0, 0)}, {" + labelling + "}>", ts.toString());
	}

	@Test
	public void systemsAreEqualByAllTheirParts() {
		TransitionSystem ts = TransitionSystem.random(20);
		assertEquals(ts, ts);
		assertEquals(ts.hashCode(), ts.hashCode());
		// Relies on two independently drawn 20-state systems differing, which is overwhelmingly
		// likely.
		assertFalse(ts.equals(TransitionSystem.random(20)));
		assertFalse(ts.equals(null));
	}
}
