package galmetra.socialheads;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.junit.Before;
import org.junit.Test;

/** Feeds the stand-in server, with Alex and Steve (an op) online, console lines. */
public class SocialheadsTest {
	
	/**
	 * Relative path, so it resolves against the working directory the tests run in, which is where
	 * the plug-in's data folder is expected too.
	 */
	private static final Path HEADS = Path.of("plugins/Socialheads/heads.yml");
	private Server server;
	
	/**
	 * Runs before every test, so each server starts from an empty heads.yml and no saved head
	 * carries over from an earlier test.
	 */
	@Before
	public void emptyHeadsFile() throws Exception {
		Files.createDirectories(HEADS.getParent());
		Files.writeString(HEADS, "");
	}
	
	/** What the players and the console receive: no stack trace. */
	private String run( String... lines ) throws Exception {
		ByteArrayOutputStream received = new ByteArrayOutputStream();
		PrintStream out = System.out, err = System.err;
		System.setOut(new PrintStream(received, true, StandardCharsets.UTF_8));
		// System.out already points at the capture stream here, so errors land in the same buffer
		// in the order they are printed.
		System.setErr(System.out);
		try {
			// JUnit 4 makes a new instance for every test, so this is null at each test's first
			// run call. A later call in the same test reuses the server and skips the joins.
			if ( server == null ) {
				server = new Server();
				server.console("join Alex");
				server.console("join Steve");
				server.console("op Steve");
			}
			for ( String line : lines ) { server.console(line); }
		} finally {
			System.setOut(out);
			System.setErr(err);
		}
		String text = received.toString(StandardCharsets.UTF_8);
		// The captured text doubles as the failure message, so a failing test shows everything
		// that was printed.
		assertFalse(text, text.contains("Exception"));
		return text;
	}
	
	private FileConfiguration saved() {
		return YamlConfiguration.loadConfiguration(HEADS.toFile());
	}
	
	@Test
	public void startCreatesTheHeadsFileOnAFreshServer() throws Exception {
		Files.delete(HEADS);
		// The file goes first because Files.delete refuses a directory that is not empty.
		Files.delete(HEADS.getParent());
		assertEquals("[CONSOLE] §eSocialheads error: File heads.yml not found, creating a new one.\n", run());
		assertTrue(Files.exists(HEADS));
	}
	
	@Test
	public void helpShowsTheVersionAndNoUsage() throws Exception {
		assertTrue(run("Steve /socialheads").startsWith("[Steve] §6Socialheads version 1.0 by"));
		assertTrue(new Socialheads().onCommand(new Player("Alex"), null, "sh", new String[0]));
	}
	
	@Test
	public void onlyAHeadIsSavedAtOnceAndMovingItKeepsTheEditedText() throws Exception {
		Files.writeString(HEADS, "youtube: {x: 1, y: 2, z: 3, text: Mine}\n");
		assertEquals("[Steve] §cTarget block must be a head.\n", run("Steve look 7 8 9", "Steve /sh youtube"));
		// Both networks point at the skull at 4 5 6. youtube's x moves from 1 to 4 but its text
		// Mine stays, while the new twitch entry gets the default text.
		assertEquals("[Steve] §aHead location saved.\n".repeat(2), run("setblock 4 5 6 skull", "Steve look 4 5 6", "Steve /sh youtube", "Steve /sh twitch"));
		assertEquals(4, saved().getInt("youtube.x"));
		assertEquals("Mine", saved().getString("youtube.text"));
		assertEquals(6, saved().getInt("twitch.z"));
		assertEquals("&7This is the default text for the Twitch head.", saved().getString("twitch.text"));
	}
	
	@Test
	public void headsGivesAllFour() throws Exception {
		assertEquals("[CONSOLE] Gave 1 [Youtube] to Steve\n[CONSOLE] Gave 1 [Twitter] to Steve\n[CONSOLE] Gave 1 [Twitch] to Steve\n"
				+ "[CONSOLE] Gave 1 [Instagram] to Steve\n[Steve] §aHeads given.\n", run("Steve /sh heads"));
	}
	
	@Test
	public void reloadReadsEditedTextAndPlace() throws Exception {
		run("setblock 4 5 6 skull");
		Files.writeString(HEADS, "youtube: {x: 4, y: 5, z: 6, text: New}\n");
		assertEquals("[Steve] §aSocialheads version 1.0 reloaded\n[Steve] New\n", run("Steve /sh reload", "Steve click left 4 5 6"));
		// Malformed YAML. The reload goes straight to server.console, so its output is neither
		// captured nor checked for "Exception", and the file must stay unchanged.
		Files.writeString(HEADS, "youtube: [");
		server.console("Steve /sh reload");
		assertEquals("youtube: [", Files.readString(HEADS));
	}
	
	@Test
	public void refusals() throws Exception {
		// A bare "sh" matches no player name, so the console sends it.
		String refused = run("Alex /sh youtube", "Steve /sh bogus", "sh");
		assertTrue(refused.startsWith("[Alex] §cPermission socialheads.admin") && refused.contains("[Steve] §cInvalid subcommand")
				&& refused.endsWith("[CONSOLE] §cOnly players can use Socialheads's commands.\n"));
	}
	
	@Test
	public void clickingAHeadSendsItsNetworksTextOnceAndNothingElse() throws Exception {
		Files.writeString(HEADS, "youtube: {x: 1, y: 0, z: 0, text: '&aHi%nlthere'}\ntwitter: {x: 2, y: 0, z: 0, text: Tw}\n"
				+ "twitch: {x: 3, y: 0, z: 0, text: Tc}\ninstagram: {x: 4, y: 0, z: 0, text: In}\n");
		// A right click fires once per hand, yet each text appears once. The skull at 5 0 0 has no
		// network, and turning 1 0 0 to stone silences its click. '&aHi%nlthere' arrives as §a
		// colour and a line break.
		assertEquals("[Alex] §aHi\nthere\n[Alex] Tw\n[Alex] Tc\n[Alex] In\n", run("setblock 1 0 0 skull", "setblock 2 0 0 skull",
				"setblock 3 0 0 skull", "setblock 4 0 0 skull", "setblock 5 0 0 skull", "Alex click right 1 0 0", "Alex click left 2 0 0",
				"Alex click right 3 0 0", "Alex click right 4 0 0", "Alex click right 5 0 0", "setblock 1 0 0 stone", "Alex click right 1 0 0"));
	}
	
	@Test
	public void stopDisablesThePlugin() throws Exception {
		run();
		assertFalse(server.console("stop"));
		assertNull(Main.getPlugin());
	}
	
}
