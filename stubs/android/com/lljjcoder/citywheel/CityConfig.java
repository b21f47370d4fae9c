// Stand-in for citypicker's (com.lljjcoder) CityConfig: how the picker dialog is set up.
package com.lljjcoder.citywheel;

/**
 * The Builder writes into the single CityConfig it creates, and build returns that same object.
 * Province, city and district stay null unless set, which the picker treats as the first entry.
 */
public class CityConfig {
    public enum WheelType { PRO, PRO_CITY, PRO_CITY_DIS }

    private WheelType wheelType = WheelType.PRO_CITY_DIS;
    private String title = "";
    private int visibleItems = 5;
    private String province;
    private String city;
    private String district;
    private boolean showGAT;

    public WheelType getWheelType() {
        return wheelType;
    }

    public String getTitle() {
        return title;
    }

    public int getVisibleItems() {
        return visibleItems;
    }

    public String getDefaultProvinceName() {
        return province;
    }

    public String getDefaultCityName() {
        return city;
    }

    public String getDefaultDistrict() {
        return district;
    }

    public boolean isShowGAT() {
        return showGAT;
    }

    public static class Builder {
        private final CityConfig config = new CityConfig();

        public Builder setCityWheelType(WheelType type) {
            config.wheelType = type;
            return this;
        }

        public Builder title(String title) {
            config.title = title;
            return this;
        }

        public Builder visibleItemsCount(int count) {
            config.visibleItems = count;
            return this;
        }

        public Builder province(String province) {
            config.province = province;
            return this;
        }

        public Builder city(String city) {
            config.city = city;
            return this;
        }

        public Builder district(String district) {
            config.district = district;
            return this;
        }

        // The lists here do not wrap around: the cyclic settings are taken and have no effect.
        public Builder provinceCyclic(boolean cyclic) {
            return this;
        }

        public Builder cityCyclic(boolean cyclic) {
            return this;
        }

        public Builder districtCyclic(boolean cyclic) {
            return this;
        }

        public Builder setShowGAT(boolean show) {
            config.showGAT = show;
            return this;
        }

        public CityConfig build() {
            return config;
        }
    }
}
