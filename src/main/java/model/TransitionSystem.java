package model;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Random;
import java.util.Set;

/*  A transition system is conceptually a tuple (T, M) where
 *  - T is a relation on states, so that T[i][j] iff state i can transition to state j.
 *  - M maps atomic propositions to boolean arrays, so that M[a] is an array of length
 *  	states, with M[a][i] iff atomic proposition a holds in state i.
 *  
 */
public final class TransitionSystem {
	// The number of states in the transition system. Assume states are numbered 
	// consecutively from 0 to states-1.
	private int states;
	
	// The transition relation T.
	private boolean[][] transitions;
	
	// We also need a 'map' that takes strings to boolean arrays. 
	// Easiest way to do this is to write a function that assigns each 
	// atomic proposition a unique integer index. The map can now be represented 
	// by a matrix of booleans.
	private Map<String, Integer> indices;
	
	// The matrix M[p][i] = true iff proposition with index p holds in state i.
	private boolean[][] labelling;
	
	// Create new TransitionSystem object 
	private TransitionSystem(int states,
			boolean[][] transitions,
			Map<String, Integer> indices,
			boolean[][] labelling) {
		this.states = states;
		this.transitions = transitions;
		this.indices = indices;
		this.labelling = labelling;
	}
	
	private static Random random = new Random();
	public static TransitionSystem random(int size) {
		/* Create a random edge relation on the nodes of the graph.
		 * A *very* simple model of random graphs is as follows (Erdos-Renyi).
		 * - We specify a parameter p, the 'edge probability'. 
		 * - The edge relation E[i][j] is selected independently for each i,j.
		 * - For each i,j, E[i][j] is true w.p. p, false w.p. (1-p).
		 * - If p > (log size)/size, then w.h.p. the graph is connected.
		 * 
		 * w.h.p. means 'with high probability', and is standard jargon for 'with probability 
		 * approaching 1 as the parameters grow large.'
		 */
		
		// First, generate edge relation
		boolean[][] transitions = new boolean[size][size];
		// With size 100 this gives 2 * ln(100) / 100, about 0.092, which is about nine successors
		// per state. With size 1, ln(1) is 0, so only the self-loop below is added.
		double edgeProb = 2 * Math.log(size) / size;
		for (int i=0; i<size; i++) {
			boolean iEdge = false;
			for (int j=0; j<size; j++) {
				if (random.nextDouble() < edgeProb) {
					transitions[i][j] = true;
					iEdge = true;
				}
			}
			
			// If no edge from i, arbitrarily add a self-loop.
			if (!iEdge) {
				// This guarantees that every state has at least one successor.
				transitions[i][i] = true;
			}
		}
		
		// Next, construct labeling function
		// We include 5 atomic propositions, named a-e, 
		// and map the p-th letter to the integer p.
		Map<String, Integer> indices = new HashMap<String,Integer>();
		for (int p=0; p<5; p++) {
			// Maps "a" to 0 through "e" to 4. These are the rows of labelling.
			indices.put(""+(char)('a' + p), p);
		}
		
		// Next, generate the labelling.
		// Labelling probability is 1/4 for all propositions at all nodes.
		boolean[][] labelling = new boolean[5][size];
		for (int p=0; p<5; p++) {
			for (int i=0; i<size; i++) {
				// Each proposition holds in a state with probability one in four, independently of
				// the others.
				if (random.nextDouble() < 0.25) {
					labelling[p][i] = true;
				}
			}
		}
		
		return new TransitionSystem(size, transitions, indices, labelling);
	}
	
	public int getStates() {
		return this.states;
	}
	
	@Override
	public boolean equals(Object other) {
		if (other == null || !(other instanceof TransitionSystem)) {
			return false;
		}
		TransitionSystem that = (TransitionSystem)other;
		// Compares the same four fields that hashCode combines, so equal systems hash alike.
		return (this.states == that.states &&
				Arrays.deepEquals(this.transitions, that.transitions) &&
				this.indices.equals(that.indices) &&
				Arrays.deepEquals(this.labelling, that.labelling));
	}
	
	@Override
	public int hashCode() {
		return states + 37 * (Arrays.deepHashCode(transitions) + 37 * (indices.hashCode() + 37 * Arrays.deepHashCode(labelling)));
	}
	
	@Override 
	public String toString() {
		// General form of creating a TS in textual notation:
		//		<{(0, 1), (1, 2), ...}, {0 |-> [p, q], 1 |-> [q, r], ...}> 
		StringBuffer sb = new StringBuffer();
		sb.append("<{");
		// Construct transition relation set. Loop invariant: the set is complete
		// for all pairs <i,j> with i < states, j < states.
		for (int i=0; i<states; i++) {
			for (int j=0; j<states; j++) {
				if (transitions[i][j]) {
					sb.append(String.format("(%d, %d), ", i, j));
				}
			}
		}
		// Remove trailing characters
		int initLength = sb.length();
		// Drops the ", " after the last pair. random() gives every state an edge, so at least one
		// pair has been appended whenever size is greater than 0.
		sb.delete(initLength-2, initLength);
		sb.append("}, ");
		// Now, construct a Java 'map' from integers to their labels. Recall that 
		// this was the specification of the indices object.
		Map<Integer, Set<String>> labelInverse = new HashMap<Integer, Set<String>>();
		// Loop invariant: for all integers <= i, state i's label is in labelInverse appropriately.
		for (String proposition : indices.keySet()) {
			int index = indices.get(proposition);
			// For each state that satisfies proposition, add 'proposition' to that state's set of labels.
			for (int i=0; i<states; i++) {
				if (labelling[index][i]) {
					Set<String> labeli;
					if (labelInverse.containsKey(i)) {
						labeli = labelInverse.get(i);
					}
					else {
						labeli = new HashSet<String>();
						labelInverse.put(i, labeli);
					}
					labeli.add(proposition);
				}
			}
		}
		// Now, print labelInverse according to Java toString().
		// The '=' is replaced by the mapsto symbol.
		sb.append(labelInverse.toString().replaceAll("=", " |-> "));
		sb.append(">");
		return sb.toString();
	}
	
	/* The post operator is a generalization of the 'transition relation.' 
	 * It takes a state as an argument, and returns the 'set' of states reachable 
	 * from that state in one step.
	 */
	public boolean[] post(int state) {
		// Returns the row held inside the system, not a copy. Writing to it changes the transition
		// relation.
		return this.transitions[state];
	}
	
	/* Returns a boolean array indicating which states are labeled with proposition.
	 * If proposition has no index, an all-false array is returned.
	 */
	public boolean[] hasLabel(String proposition){
		if (indices.containsKey(proposition)) {
			int index = indices.get(proposition);
			// Also the model's own row, so callers must not modify it.
			return this.labelling[index];
		}
		else {
			// An unknown proposition holds nowhere. A new array of length states is returned each
			// time.
			return new boolean[this.states];
		}
	}
}
