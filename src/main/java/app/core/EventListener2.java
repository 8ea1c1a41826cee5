package app.core;

public interface EventListener2 {
    void onEvent(EventData event);
}
