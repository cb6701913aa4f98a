package ralveren.fpsreducer.util;

import ralveren.fpsreducer.config.Config;

public class Logger
{
	// Joins the parts into one line on standard output, the game log; silent unless debugLog is on.
	public static void debug(Object... parts)
	{
		if (!Config.GLOBAL.debugLog)
			return;
		StringBuilder line = new StringBuilder("[fpsreducer] ");
		for (Object part : parts)
			line.append(part);
		System.out.println(line);
	}
}
