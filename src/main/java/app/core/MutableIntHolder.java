package app.core;

/** An int state the account steps set (the screen's counter). */
public interface MutableIntHolder extends IntHolder {
    void setInt(int value);
}
