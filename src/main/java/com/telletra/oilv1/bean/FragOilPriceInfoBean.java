package com.telletra.oilv1.bean;

/**
 * 今日油价返回数据
 */
public class FragOilPriceInfoBean {

    // whether the request succeeded
    private boolean success;

    // error code when the request failed
    private String errorCode;

    // payload of the response
    private MapBean map;

    // no-arg constructor used by fastjson
    public FragOilPriceInfoBean() {
    }

    // returns whether the request succeeded
    public boolean isSuccess() {
        return success;
    }

    // sets whether the request succeeded
    public void setSuccess(boolean success) {
        this.success = success;
    }

    // returns the error code
    public String getErrorCode() {
        return errorCode;
    }

    // sets the error code
    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    // returns the payload
    public MapBean getMap() {
        return map;
    }

    // sets the payload
    public void setMap(MapBean map) {
        this.map = map;
    }

    /**
     * 返回数据内容
     */
    public static class MapBean {

        // oil prices of the city
        private OilCtyBean oilCty;

        // no-arg constructor used by fastjson
        public MapBean() {
        }

        // returns the oil prices of the city
        public OilCtyBean getOilCty() {
            return oilCty;
        }

        // sets the oil prices of the city
        public void setOilCty(OilCtyBean oilCty) {
            this.oilCty = oilCty;
        }

        /**
         * 城市油价
         */
        public static class OilCtyBean {

            // price of 92# petrol
            private double h92;

            // price of 95# petrol
            private double h95;

            // price of 98# petrol
            private double h98;

            // price of 0# diesel
            private double h0;

            // no-arg constructor used by fastjson
            public OilCtyBean() {
            }

            // returns the price of 92# petrol
            public double getH92() {
                return h92;
            }

            // sets the price of 92# petrol
            public void setH92(double h92) {
                this.h92 = h92;
            }

            // returns the price of 95# petrol
            public double getH95() {
                return h95;
            }

            // sets the price of 95# petrol
            public void setH95(double h95) {
                this.h95 = h95;
            }

            // returns the price of 98# petrol
            public double getH98() {
                return h98;
            }

            // sets the price of 98# petrol
            public void setH98(double h98) {
                this.h98 = h98;
            }

            // returns the price of 0# diesel
            public double getH0() {
                return h0;
            }

            // sets the price of 0# diesel
            public void setH0(double h0) {
                this.h0 = h0;
            }
        }
    }
}
