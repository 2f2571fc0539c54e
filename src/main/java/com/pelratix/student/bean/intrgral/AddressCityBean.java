/*
 * Models a three-level region tree: a top level with a code, a name and a list of cities; each
 * city with its own code, name and list of areas; and each area with a code and a name. Unlike the
 * other holders here, this type has no int code or message field. code is a String at every level,
 * so lookups by code have to compare with equals rather than ==.
 */
package com.pelratix.student.bean.intrgral;

import java.util.List;

public class AddressCityBean {

    private List<CityBean> city;
    private String code;
    private String name;

    public List<CityBean> getCity() {
        return city;
    }

    public void setCity(List<CityBean> city) {
        this.city = city;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public static class CityBean {

        /**
         * area stays null until set, so a walk from a city to its areas has to check for null
         * first.
         */
        private List<AreaBean> area;
        private String code;
        private String name;

        public List<AreaBean> getArea() {
            return area;
        }

        public void setArea(List<AreaBean> area) {
            this.area = area;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public static class AreaBean {

            private String code;
            private String name;

            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
