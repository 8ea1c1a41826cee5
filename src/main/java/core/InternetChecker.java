package core;

/** Type of CheckInternetActivity.checker; the check itself runs in TaskRunner 28. */
public final class InternetChecker {
}
