// Stand-in for a Google Mobile Ads internal: the ad task scheduler
package app.core;

public interface AdTaskScheduler {}
