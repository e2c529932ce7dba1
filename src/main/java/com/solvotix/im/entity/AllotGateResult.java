package com.solvotix.im.entity;

import java.util.List;

/**
 * Answer of the IM gate (Url.imUrl): the host and ports of the IM server to connect to.
 */
public class AllotGateResult {
    private int code;
    private String msg;
    private GateBean gate;

    public boolean isSuccess() {
        return code == 0;
    }

    public GateBean getGate() {
        return gate;
    }

    @Override
    public String toString() {
        return "AllotGateResult{code=" + code + ", msg='" + msg + "', gate=" + gate + '}';
    }

    public static class GateBean {
        private String host;
        private List<Integer> ports;

        public String getHost() {
            return host;
        }

        public List<Integer> getPorts() {
            return ports;
        }

        @Override
        public String toString() {
            return "GateBean{host='" + host + "', ports=" + ports + '}';
        }
    }
}
