package app.core;

public interface Marker2 extends Marker, Element {
}
