/*
 * Proposition identified by its name alone: sat reads the system's labelling for that name, and
 * equality, hashing and printing use only the name.
 */
package logic;

import model.TransitionSystem;

/* An atomic proposition, named by a string such as 'a'. */
public class AtomicProposition extends Formula {
	private String name;
	
	public AtomicProposition(String name) {
		// The name must not be null, because hashCode and equals dereference it.
		this.name = name;
	}
	
	@Override
	public int hashCode() {
		return 17 * name.hashCode();
	}

	@Override
	public boolean equals(Object other) {
		if (other == null || this.getClass() != other.getClass()) {
			return false;
		}
		else {
			AtomicProposition that = (AtomicProposition)other;
			return (this.name.equals(that.name));
		}
	}

	@Override
	public String toString() {
		return this.name;
	}

	@Override
	public boolean[] sat(TransitionSystem ts) {
		// The states labelled with this proposition; an unknown one holds nowhere.
		return ts.hasLabel(this.name);
	}
}
