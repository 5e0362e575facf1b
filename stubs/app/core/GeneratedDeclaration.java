package app.core;

/** Another name of Xn: the plugin's mark on a generated $serializer. */
public @interface GeneratedDeclaration {
}
