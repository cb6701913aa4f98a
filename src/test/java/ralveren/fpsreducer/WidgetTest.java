/*
 * Drives the config screens with simulated key presses, clicks and drags, then checks that the
 * widget labels and the fields of Config.CURRENT and Config.GLOBAL changed to match. The first two
 * tests open the screen by pressing O. The third opens GuiConfigAdvanced directly, leaves it with
 * Done and calls Config.load to confirm the values still hold after a reload.
 */
package ralveren.fpsreducer;

import static org.junit.jupiter.api.Assertions.*;
import static org.lwjgl.glfw.GLFW.*;

import net.minecraft.client.gui.widget.Widget;

import org.junit.jupiter.api.Test;

import ralveren.fpsreducer.config.Config;
import ralveren.fpsreducer.gui.GuiConfigAdvanced;

class WidgetTest extends GameTest {
	@Test
	void aSliderPressedAndDraggedHoldsTheValueOfThatPoint() throws Exception {
		press(GLFW_KEY_O);
		Widget s = find("FPS when idle:");
		// Aims 10 px below the slider's top edge so the press lands inside the widget.
		int y = s.field_230691_m_ + 10;
		// 1 to 60 over 240 px: a quarter of the way is 15.75, shown as 16.
		drag(s.field_230690_l_ + 10, y, s.field_230690_l_ + 60, y);
		assertEquals(16, Config.CURRENT.idleFps);
		assertEquals("FPS when idle: 16", s.func_230458_i_().getString());
	}

	@Test
	void theVolumeSliderAt100ShowsOff() throws Exception {
		press(GLFW_KEY_O);
		Widget s = find("Volume in background:");
		click(s, 0.5);
		assertTrue(Config.CURRENT.suppressSound);
		assertEquals(50, Config.CURRENT.suppressedVolume);
		// Starts inside the slider and ends far past its right edge at (400, 0). The asserts
		// expect that to set its top value and turn suppression off.
		drag(s.field_230690_l_ + 120, s.field_230691_m_ + 10, 400, 0);
		assertFalse(Config.CURRENT.suppressSound);
		assertEquals("Volume in background: OFF", s.func_230458_i_().getString());
	}

	@Test
	void eachAdvancedControlChangesItsSetting() throws Exception {
		mc.func_147108_a(new GuiConfigAdvanced(null));
		assertEquals("FPS in GUI screens: OFF", find("FPS in GUI screens:").func_230458_i_().getString());
		click(find("FPS in GUI screens:"), 0.5);
		// Detect movement is clicked twice, and after both clicks the test expects 0, shown as
		// Off.
		for (String label : new String[] {"Ignore held", "Detect movement", "Detect movement", "CPU:", "Share:", "Debug log:", "Player config:"})
			click(find(label), 0.5);
		assertEquals(30, Config.CURRENT.guiScreenFps);
		assertTrue(Config.CURRENT.ignoreHoldButton);
		assertEquals(0, Config.CURRENT.detectMoving);
		assertEquals(1, Config.GLOBAL.cpuUsageThread);
		assertEquals(1, Config.GLOBAL.cpuUsageType);
		assertTrue(Config.GLOBAL.debugLog);
		assertFalse(Config.GLOBAL.allowPlayerConfig);
		assertEquals("Detect movement: Off", find("Detect movement").func_230458_i_().getString());
		click(find("Done"), 0.5);
		assertNull(mc.field_71462_r);
		Config.load();
		assertEquals(30, Config.CURRENT.guiScreenFps);
		assertTrue(Config.GLOBAL.debugLog);
	}
}
