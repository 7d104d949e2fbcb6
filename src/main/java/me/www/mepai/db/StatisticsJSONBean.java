/*
 * Plain holder of an id with show and click counters, giving getters, setters and a readable
 * toString.
 */
package me.www.mepai.db;

public class StatisticsJSONBean {

    /**
     * A boxed Long, so it can be null, while the counters are primitive ints that cannot be null.
     */
    public Long id;
    public int show_count;
    public int click_count;

    public StatisticsJSONBean(Long id, int show_count, int click_count) {
        this.id = id;
        this.show_count = show_count;
        this.click_count = click_count;
    }

    public int getClick_count() {
        return click_count;
    }

    public Long getId() {
        return id;
    }

    public int getShow_count() {
        return show_count;
    }

    public void setClick_count(int click_count) {
        this.click_count = click_count;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setShow_count(int show_count) {
        this.show_count = show_count;
    }

    /**
     * Produces output such as StatisticsJSONBean{id=5, show_count=3, click_count=1}, and shows
     * id=null when id is unset.
     */
    @Override
    public String toString() {
        return "StatisticsJSONBean{" +
                "id=" + id +
                ", show_count=" + show_count +
                ", click_count=" + click_count +
                '}';
    }
}
