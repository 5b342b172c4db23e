/*
 * Runs the marriage plugin through the Bukkit stub by typing player command lines and checking the
 * chat each player last received. Before each test the static proposal and marriage collections
 * are emptied and four fresh online players are created, so no test sees another's proposals or
 * marriages. A test only matches the end of the latest message, so any colour codes or text before
 * it go unchecked. The tests cover proposing and accepting, refusals for bad or extra arguments,
 * cancelling, spawning a child villager and divorce.
 */
package com.talvelia.m;

import static org.junit.Assert.*;

import java.util.List;

import org.bukkit.Bukkit;
import org.junit.Before;
import org.junit.Test;

public class MarriageTest {

	@Before
	public void enable() throws Exception {
		// These collections are static on Marriage, so without clearing them one test's proposals
		// and marriages would change the next test's results.
		Marriage.married.clear();
		Marriage.marriageRequestedTo.clear();
		// Enabling again builds a new world and plugin manager and loads the main class named in
		// plugin.yml; players get x positions 0, 10, 20 and 30 in this order.
		Bukkit.enable("Alice", "Bob", "Carol", "Dave");
	}

	// types lines, checks the end of a player's last message
	static void said(String... a) {
		// All but the last two arguments are command lines dispatched in order; the second last
		// names the player and the last is the expected ending, so said("Carol", "x") dispatches
		// nothing and only checks Carol's latest message.
		for (int i = 0; i < a.length - 2; i++) {
			Bukkit.dispatch(a[i]);
		}
		List<String> m = Bukkit.getPlayer(a[a.length - 2]).messages;
		// Only the latest message is checked, and a player who has received no message makes
		// get(-1) throw.
		assertTrue(m.get(m.size() - 1).endsWith(a[a.length - 1]));
	}

	@Test
	public void enableRegistersListener() {
		assertTrue(Bukkit.getPluginManager().listeners.get(0) instanceof ListenerClass);
	}

	@Test
	public void proposeAndAccept() {
		said("Alice /marry Bob", "Bob", "[/marry Alice] To Accept");
		said("Carol", "Alice Has Proposed To Bob");
		said("Bob /marry Alice", "Alice", "You And Bob Are Now Married");
		said("Carol", "Bob And Alice Are Now Offically Married");
	}

	@Test
	public void acceptOnlyAProposalToTheSender() {
		// Alice already proposed to Bob when Dave proposes to her, and her prompt names Dave;
		// Bob's acceptance still marries Bob and Alice, and Dave, an onlooker, is told.
		said("Alice /marry Bob", "Carol /marry Dave", "Dave /marry Alice", "Alice", "[/marry Dave] To Accept");
		said("Bob /marry Alice", "Dave", "Bob And Alice Are Now Offically Married");
	}

	@Test
	public void refusals() {
		said("Alice /marry", "Alice", "A Player");
		said("Alice /marry Alice", "Alice", "Yourself");
		said("Alice /marry Zed", "Alice", "Not Online");
		said("Alice /marry Bob", "Alice /marry Carol", "Alice", "To Cancel Proposal");
		said("Bob /marry Alice", "Bob /marry Carol", "Bob", "Your Partner");
		said("Carol /marry Bob Dave", "Carol", "Too Many Args");
		said("Carol /marriage", "Carol", "An Argument");
		said("Carol /marriage hug", "Carol", "Unknown Argument");
		said("Carol /marriage hug Bob", "Carol", "An Argument");
		said("Carol /marriage divorce Bob now", "Carol", "Too Many Args");
	}

	@Test
	public void cancel() {
		said("Alice /marriage cancel", "Alice", "Not Proposed To Anyone");
		said("Alice /marry Bob", "Alice /marriage cancel", "Alice", "Canceled Your Proposal");
		assertTrue(Marriage.marriageRequestedTo.isEmpty());
	}

	@Test
	public void child() {
		said("Alice /marriage child", "Alice", "To Procreate With");
		said("Alice /marry Bob", "Bob /marry Alice", "Bob /marriage child", "Bob", "Now Married");
		// Bob is the second player enabled, so he stands at x 10, which is where the expected
		// villager appears.
		assertEquals("[LIBRARIAN villager, baby true, age lock true, Bob JR., health 20.0, at 10.0,64.0,0.0]", Bukkit.getPlayer("Bob").getWorld().entities.toString());
	}

	@Test
	public void divorce() {
		said("Alice /marry Bob", "Bob /marry Alice", "Alice /marriage divorce Carol", "Alice", "Not Married To Carol");
		// Carol is outside the couple yet still receives the divorce announcement.
		said("Alice /marriage divorce Bob", "Carol", "Alice And Bob Are Now Divorced");
		assertTrue(Marriage.married.isEmpty());
	}
}
