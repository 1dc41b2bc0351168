package com.quatalia.farmxtension.data.model;

import java.util.List;

/**
 * The monthly sums of money in, money out and task costs of a year.
 */
public class MoneyAndAgriCal {

    public final List<SaleChart> moneyListIn;
    public final List<SaleChart> moneyListOut;
    public final List<SaleChart> agriList;

    public MoneyAndAgriCal(List<SaleChart> moneyListIn, List<SaleChart> moneyListOut, List<SaleChart> agriList) {
        this.moneyListIn = moneyListIn;
        this.moneyListOut = moneyListOut;
        this.agriList = agriList;
    }
}
