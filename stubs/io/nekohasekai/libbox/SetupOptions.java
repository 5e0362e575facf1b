/* Stand-in for libbox's SetupOptions (see Libbox.java). */
package io.nekohasekai.libbox;

public final class SetupOptions {
    private String basePath;
    private String workingPath;
    private String tempPath;
    private boolean fixAndroidStack;

    public String getBasePath() { return basePath; }
    public void setBasePath(String value) { basePath = value; }
    public String getWorkingPath() { return workingPath; }
    public void setWorkingPath(String value) { workingPath = value; }
    public String getTempPath() { return tempPath; }
    public void setTempPath(String value) { tempPath = value; }
    public void setFixAndroidStack(boolean value) { fixAndroidStack = value; }
}
