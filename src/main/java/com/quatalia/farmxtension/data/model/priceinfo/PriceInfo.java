/*
 * Holds a mutable, display-oriented price entry whose fields are all plain strings. fromResponse
 * turns a list of API model items, which share this class's simple name but live in the parent
 * package, into these objects one for one. getList builds a fixed set of five sample entries.
 * Neither method keeps any state between calls.
 */
package com.quatalia.farmxtension.data.model.priceinfo;

import com.quatalia.farmxtension.data.local.KtvDbHelper;

import java.util.ArrayList;
import java.util.List;

public class PriceInfo {
    
    /**
     * These constants are declared here as possible values for the type field.
     */
    public static final String TYPE_LOCAL = "local";
    public static final String TYPE_NATIONAL = "national";
    
    private String type;
    private String price;
    /**
     * Kept as signed text, such as "20" or "-20", rather than as a number.
     */
    private String percentage;
    private String district;
    private String date;
    private String collector;
    private String quota;
    private String commodity;
    private String area;

    /**
     * Builds one entry per input item, in the same order; an empty input gives an empty list.
     * Quota is always "" here. type is copied from the item's source and area from its province
     * name. The commodity name is passed through KtvDbHelper.getKeyNametoName before it is stored.
     */
    public static List<PriceInfo> fromResponse(List<com.quatalia.farmxtension.data.model.PriceInfo> value) {
        List<PriceInfo> list = new ArrayList<>();

        for (com.quatalia.farmxtension.data.model.PriceInfo e : value) {
            PriceInfo priceInfo = new PriceInfo();

            priceInfo.setType(e.source());
            priceInfo.setPrice(e.price());
            priceInfo.setPercentage(e.percentage_diff());
            priceInfo.setDistrict(e.district_name());
            priceInfo.setDate(e.price_date());
            priceInfo.setCollector(e.collector());
            priceInfo.setQuota("");
            priceInfo.setCommodity(KtvDbHelper.getKeyNametoName(e.commodity_name()));
            priceInfo.setArea(e.province_name());

            list.add(priceInfo);
        }

        return list;
    }
    
    /**
     * Each entry sets price, percentage, district, date, collector, quota and commodity. type and
     * area are never set, so they stay null.
     */
    public static List<PriceInfo> getList() {
        // todo : dummy data
        List<PriceInfo> l = new ArrayList<>();
        
        PriceInfo p = new PriceInfo();
        p.setPrice("14600");
        p.setPercentage("20");
        p.setDistrict("Ulubelu");
        p.setDate("19 Jan 2022");
        p.setCollector("Budi Santoso");
        p.setQuota("1000");
        p.setCommodity("Kopi");
        l.add(p);

        PriceInfo p1 = new PriceInfo();
        p1.setPrice("15500");
        p1.setPercentage("-20");
        p1.setDistrict("Air Naningan");
        p1.setDate("19 Jan 2022");
        p1.setCollector("Rahmat");
        p1.setQuota("1500");
        p1.setCommodity("Kopi");
        l.add(p1);

        PriceInfo p2 = new PriceInfo();
        p2.setPrice("14600");
        p2.setPercentage("20");
        p2.setDistrict("Ulubelu");
        p2.setDate("19 Jan 2022");
        p2.setCollector("Budi Santoso");
        p2.setQuota("1000");
        p2.setCommodity("Cokelat");
        l.add(p2);

        PriceInfo p3 = new PriceInfo();
        p3.setPrice("15500");
        p3.setPercentage("-20");
        p3.setDistrict("Air Naningan");
        p3.setDate("19 Jan 2022");
        p3.setCollector("Rahmat");
        p3.setQuota("1500");
        p3.setCommodity("Lada");
        l.add(p3);

        PriceInfo p4 = new PriceInfo();
        p4.setPrice("15500");
        p4.setPercentage("-20");
        p4.setDistrict("Air Naningan");
        p4.setDate("19 Jan 2022");
        p4.setCollector("Rahmat");
        p4.setQuota("1500");
        p4.setCommodity("Alpukat");
        l.add(p4);
        
        return l;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPercentage() {
        return percentage;
    }

    public void setPercentage(String percentage) {
        this.percentage = percentage;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getCollector() {
        return collector;
    }

    public void setCollector(String collector) {
        this.collector = collector;
    }

    public String getQuota() {
        return quota;
    }

    public void setQuota(String quota) {
        this.quota = quota;
    }

    public String getCommodity() {
        return commodity;
    }

    public void setCommodity(String commodity) {
        this.commodity = commodity;
    }
}
