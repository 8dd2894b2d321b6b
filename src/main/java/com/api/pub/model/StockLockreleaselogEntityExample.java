/*
 * Query example for stock_lockreleaselog rows. Its Criteria appends equality conditions on id and
 * release_stock to the current AND group, returns itself for chaining, and rejects null values.
 */
package com.api.pub.model;

public class StockLockreleaselogEntityExample extends BaseExample<StockLockreleaselogEntityExample.Criteria> {

    @Override
    protected Criteria createCriteriaInternal() {
        return new Criteria();
    }

    public static class Criteria extends BaseExample.GeneratedCriteria {
        public Criteria andIdEqualTo(Integer value) {
            addCriterion("id =", value, "id");
            return this;
        }

        public Criteria andReleaseStockEqualTo(Integer value) {
            addCriterion("release_stock =", value, "releaseStock");
            return this;
        }
    }
}
