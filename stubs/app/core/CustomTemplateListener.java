// Stand-in for a Google Mobile Ads internal: IOnCustomTemplateAdLoadedListener
package app.core;

public interface CustomTemplateListener {}
