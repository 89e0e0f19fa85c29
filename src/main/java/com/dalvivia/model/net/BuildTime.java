/*
 * Carries a single long build-time value, which EnterPagePresenter fills with Gson from a server
 * reply.
 */
package com.dalvivia.model.net;

public class BuildTime {
    private long buildtime;

    public long getBuildtime() {
        return buildtime;
    }

    public void setBuildtime(long buildtime) {
        this.buildtime = buildtime;
    }
}
