package ralveren.fpsreducer.util;

import java.lang.management.ManagementFactory;

public class ModLib
{
	// {cpu time, wall time} of the previous call, in ns.
	private static final long[] prevThread = new long[2];
	private static final long[] prevProcess = new long[2];


	/** CPU time of the calling thread since the previous call, as a percentage. */
	public static double getThreadCpuUsage(boolean allCores)
	{
		return usage(prevThread, ManagementFactory.getThreadMXBean().getCurrentThreadCpuTime(), allCores);
	}


	/** CPU time of the whole process since the previous call, as a percentage. */
	public static double getCpuUsage(boolean allCores)
	{
		return usage(prevProcess, ((com.sun.management.OperatingSystemMXBean)ManagementFactory.getOperatingSystemMXBean()).getProcessCpuTime(), allCores);
	}


	/**
	 * 100 is one busy core; with allCores it is divided by the core count, so 100 means all cores
	 * busy. The first call has nothing to compare with and returns 0.
	 */
	private static double usage(long[] prev, long cpu, boolean allCores)
	{
		long wall = System.nanoTime();
		double percent = prev[1] == 0 || wall == prev[1] ? 0 : (cpu - prev[0]) * 100.0 / (wall - prev[1]);
		prev[0] = cpu;
		prev[1] = wall;
		return allCores ? percent / Runtime.getRuntime().availableProcessors() : percent;
	}
}
