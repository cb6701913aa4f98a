/*
 * Drives the real config screens with key presses and clicks, then reloads the files with
 * Config.load to check that the changes survive a restart, including the switch between global and
 * player configs.
 */
package ralveren.fpsreducer;

import static org.junit.jupiter.api.Assertions.*;
import static org.lwjgl.glfw.GLFW.*;

import org.junit.jupiter.api.Test;

import ralveren.fpsreducer.config.Config;

class ConfigTest extends GameTest {
	@Test
	void changesInTheConfigScreenAreWrittenAndReadAtStart() throws Exception {
		press(GLFW_KEY_O);
		// The click on the enable toggle turns the reducer off, which the check after the reload
		// expects.
		click(find("FPS Reducer:"), 0.5);
		// The waiting-time slider's middle step: 5 s steps to 1 min, then 30 s steps.
		click(find("Waiting time:"), 0.5);
		// The slider is at index 20 of 40: 12 steps reach 60 s, and 8 more 30 s steps add 240 s,
		// giving 300 s.
		assertEquals("Waiting time: 5 min", find("Waiting time:").func_230458_i_().getString());
		// Escape closes the screen and writes the files that Config.load then reads back.
		press(GLFW_KEY_ESCAPE);
		Config.load();
		assertFalse(Config.CURRENT.enableFpsReducer);
		assertEquals(300, Config.CURRENT.waitingTime);
	}

	@Test
	void switchingToThePlayerConfigLastsUntilPlayerConfigsAreDisallowed() throws Exception {
		press(GLFW_KEY_O);
		click(find("Global config"), 0.5);
		assertTrue(Config.isPlayerConfig());
		Config.CURRENT.idleFps = 5;
		// Set and written directly, bypassing the screen; the global file keeps its default of 10.
		Config.CURRENT.writeToConfigData();
		Config.load();
		assertTrue(Config.isPlayerConfig());
		assertEquals(5, Config.CURRENT.idleFps);
		assertEquals(10, Config.GLOBAL.idleFps);

		click(find("Advanced options"), 0.5);
		// Turning player configs off switches CURRENT back to global and disables the Global
		// config button.
		click(find("Player config: ON"), 0.5);
		press(GLFW_KEY_ESCAPE);
		assertFalse(Config.isPlayerConfig());
		assertFalse(find("Global config").field_230693_o_);
		// usePlayerConfig was saved as false in the global file, so a reload stays global.
		Config.load();
		assertFalse(Config.isPlayerConfig());
	}
}
