package me.www.mepai.db.entity;

import java.util.Date;

/**
 * One row per id of STARTING_UP_SCREEN_STATISTICS: how often a start-up screen was shown and
 * clicked (same layout as AdvertisementStatistics).
 */
public class StartingUpScreenStatistics {
    private Long id;
    private Integer type;
    private String value;
    private Integer showCount;
    private Integer clickCount;
    private Date createTime;
    private Date lastUpdateTime;

    public StartingUpScreenStatistics() {
    }

    public StartingUpScreenStatistics(Long id, Integer type, String value, Integer showCount, Integer clickCount, Date createTime, Date lastUpdateTime) {
        this.id = id;
        this.type = type;
        this.value = value;
        this.showCount = showCount;
        this.clickCount = clickCount;
        this.createTime = createTime;
        this.lastUpdateTime = lastUpdateTime;
    }

    public Integer getClickCount() {
        return clickCount;
    }

    public void setClickCount(Integer clickCount) {
        this.clickCount = clickCount;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Date getLastUpdateTime() {
        return lastUpdateTime;
    }

    public void setLastUpdateTime(Date lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    public Integer getShowCount() {
        return showCount;
    }

    public void setShowCount(Integer showCount) {
        this.showCount = showCount;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return "StartingUpScreenStatistics{" +
                "id=" + id +
                ", type=" + type +
                ", value='" + value + '\'' +
                ", showCount=" + showCount +
                ", clickCount=" + clickCount +
                ", createTime=" + createTime +
                ", lastUpdateTime=" + lastUpdateTime +
                '}';
    }
}
