/*
 * Checks where and whether the HUD text is drawn. hud renders a frame and searches its recorded
 * lines for a text entry with its x, y and string. Settings change through the HUD adjuster
 * screen, its keys and drags, or directly in Config.CURRENT.
 */
package ralveren.fpsreducer;

import static org.junit.jupiter.api.Assertions.*;
import static org.lwjgl.glfw.GLFW.*;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;

import ralveren.fpsreducer.config.Config;
import ralveren.fpsreducer.gui.GuiHudPosAdjuster;
import ralveren.fpsreducer.gui.Hud;

class HudTest extends GameTest {
	// The HUD's line in the last frame, or null.
	static Matcher hud() {
		frame();
		for (String line : mc.lastFrame) {
			// Groups 1 and 2 are the draw position and group 3 the string, which must begin with
			// an FPS count or CPU.
			Matcher m = Pattern.compile("text (\\d+),(\\d+) (\\d+ FPS.*|CPU.*)").matcher(line);
			if (m.matches())
				return m;
		}
		return null;
	}

	@Test
	void theTextFollowsHudInfoAndHidesWithF3() throws Exception {
		assertNull(hud(), "hudInfo 0");
		mc.func_147108_a(new GuiHudPosAdjuster(null));
		// Each click on the HUD button moves hudInfo one step: Off to FPS here, and FPS to FPS
		// plus CPU below.
		click(find("HUD: Off"), 0.5);
		press(GLFW_KEY_ESCAPE);
		assertTrue(hud().group(3).matches("\\d+ FPS"));
		mc.func_147108_a(new GuiHudPosAdjuster(null));
		click(find("HUD: FPS"), 0.5);
		press(GLFW_KEY_ESCAPE);
		assertTrue(hud().group(3).matches("\\d+ FPS CPU \\d+\\.\\d%"));
		// While the F3 debug screen is open the HUD line is absent; the second press closes it
		// again for later tests.
		press(GLFW_KEY_F3);
		assertNull(hud());
		press(GLFW_KEY_F3);
	}

	@Test
	void thePlaceFollowsTheReferencePointAlignmentOffsetAndScale() {
		Config.CURRENT.hudInfo = 1;
		mc.func_147108_a(new GuiHudPosAdjuster(null));
		// Picks the bottom-right reference point on a 427 x 240 GUI.
		click(421, 234);
		for (int key : new int[] {GLFW_KEY_A, GLFW_KEY_A, GLFW_KEY_W, GLFW_KEY_UP})
			press(key);
		press(GLFW_KEY_ESCAPE);
		// Bottom right, right-aligned by default, nudged 2 left and 2 up.
		Matcher m = hud();
		// Right alignment puts the box left of the point: 427 minus the text width at 6 px per
		// character, then 2 more from the offsets.
		assertEquals(427 - 6 * m.group(3).length() - 2, Integer.parseInt(m.group(1)));
		// A bottom point keeps the box above it: 240 minus the 9 px font height, minus 2.
		assertEquals(240 - 9 - 2, Integer.parseInt(m.group(2)));

		// Point 2 gives place 1 across and 0 down, so the anchor is x = 1 * 427 / 2 = 213 in
		// integer maths and y = 0; left alignment adds nothing, and its offsets are 0.
		Config.CURRENT.setHudReferencePos(2);
		Config.CURRENT.curHudPos.alignment = 0;
		Config.CURRENT.hudScale = 2;
		m = hud();
		// Scale 2 enlarges the box, but its corner stays on the anchor, so x is still 213 in
		// screen pixels.
		assertEquals(213, Integer.parseInt(m.group(1)));
		assertEquals(0, Integer.parseInt(m.group(2)));
	}

	@Test
	void draggingTheBoxMovesItAndTheButtonsGoToTheOtherHalf() throws Exception {
		Config.CURRENT.hudInfo = 1;
		mc.func_147108_a(new GuiHudPosAdjuster(null));
		// With the box at the top, the buttons start lower down, at y 140.
		assertEquals(140, find("HUD: FPS").field_230691_m_);
		// Dragging from inside the box at (20, 4) to (50, 154) moves it by 30 and 150, which
		// become the reference point's offsets.
		drag(20, 4, 50, 154);
		assertEquals(30, Config.CURRENT.curHudPos.offsetX);
		assertEquals(150, Config.CURRENT.curHudPos.offsetY);
		// A frame lets the screen react to the box now being in the lower half, moving the buttons
		// up to y 20.
		frame();
		assertEquals(20, find("HUD: FPS").field_230691_m_);
		assertEquals(150, Hud.getInstance().getBoxPosY());
		// The reload still finds 30, so the offsets were written to disk while the screen is still
		// open.
		Config.load();
		assertEquals(30, Config.CURRENT.curHudPos.offsetX);
	}
}
