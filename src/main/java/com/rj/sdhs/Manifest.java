/*
 * Exposes the app's custom permission name as a constant in the nested permission class.
 */
package com.rj.sdhs;

public final class Manifest {
    public final static class permission {
        /**
         * 极光推送接收消息, 需要添加的权限！！！
         */
        public final static String JPUSH_MESSAGE = "com.rj.sdhs.permission.JPUSH_MESSAGE";
    }
}
