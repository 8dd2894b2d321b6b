/*
 * Plain bean for a row of stock_lockreleaselog holding its id and the released stock amount. Both
 * are boxed and null until set.
 */
package com.api.pub.model;

/**
 * 锁定库存释放日志，表 stock_lockreleaselog
 */
public class StockLockreleaselogEntity {
    private Integer id;

    private Integer releaseStock;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getReleaseStock() {
        return releaseStock;
    }

    public void setReleaseStock(Integer releaseStock) {
        this.releaseStock = releaseStock;
    }
}
