/*
 * Shows a two-level, letter-grouped list of countries with their dialing-code strings, and returns
 * the entry the user taps to the calling screen. initView builds a hand-written table that maps
 * each Country to a section letter. CountryIndexAdapter splits that table into one list per letter
 * plus a sorted list of the letters in use. Each outer row shows a letter header above a nested
 * MyListView, which is bound to a CountryListAdapter for that letter's countries. A tap on a
 * nested row puts the row's country and code text into a result Intent and closes the activity,
 * while scrolling the outer list copies the top row's letter into a separate label. initView must
 * run before initData, because initData registers listeners on views that initView looks up.
 */
package me.www.mepai.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import me.www.mepai.R;
import me.www.mepai.adapter.CountryListAdapter;
import me.www.mepai.base.BaseActivity;
import me.www.mepai.model.CountryCatalog;
import me.www.mepai.model.CountryCatalog.Country;
import me.www.mepai.view.MyListView;

/**
 * Acts as its own scroll listener for the outer list, so onScroll can update codeText directly;
 * clicks on the back row also come to this activity's onClick.
 */
public class CodePhoneActivity extends BaseActivity implements AbsListView.OnScrollListener {

    private RelativeLayout backLayout;
    /**
     * Outer list with one row per section letter; it is also the source of the scroll callbacks
     * that drive codeText.
     */
    private ListView listView;
    /**
     * Label kept in step with the letter header of whichever outer row is currently at the top of
     * the list; only onScroll writes to it.
     */
    private TextView codeText;
    private RelativeLayout codeLayout;
    /**
     * Maps each country to the section letter it is listed under; the letter is given by hand in
     * initView rather than computed from the name, and it is the only thing the adapter groups by.
     */
    private HashMap<Country, Character> countryCodes;
    /**
     * Topmost visible child of the outer list, refreshed on every scroll callback and read only
     * within onScroll.
     */
    private View firstItemView;

    /**
     * 初始化视图
     */
    @Override
    protected final void initView() {
        // The layout has to be set before any findViewById call below, which would otherwise
        // return null and fail on first use.
        setContentView(R.layout.activity_codephone);

        ((TextView) findViewById(R.id.fragment_title_tv)).setText("选择区号");
        // The views are fetched once here and kept in fields; initData and onScroll use listView,
        // backLayout and codeText and assume these lookups already happened.
        backLayout = (RelativeLayout) findViewById(R.id.fragment_back_rl);
        listView = (ListView) findViewById(R.id.fragment_code_lv);
        codeText = (TextView) findViewById(R.id.fragment_code_tv);
        codeLayout = (RelativeLayout) findViewById(R.id.fragment_code_rl);

        // Country is an inner class of CountryCatalog, so every entry is created through this one
        // catalog instance with the catalog.new syntax; the catalog is not used for anything else
        // here.
        CountryCatalog catalog = new CountryCatalog();
        // A fresh map is made on each initView call, so running it again rebuilds the table
        // instead of adding to the old one.
        countryCodes = new HashMap<>();
        // Each entry pairs a display name and a code string written with a leading 00 with a
        // section letter; the letter must be one of the cases in CountryIndexAdapter's switch, or
        // the adapter silently leaves the country out.
        countryCodes.put(catalog.new Country("阿尔巴尼亚", "00355"), 'A');
        countryCodes.put(catalog.new Country("阿尔及利亚", "00213"), 'A');
        countryCodes.put(catalog.new Country("阿富汗", "0093"), 'A');
        countryCodes.put(catalog.new Country("阿根廷", "0054"), 'A');
        countryCodes.put(catalog.new Country("阿拉斯加", "001907"), 'A');
        countryCodes.put(catalog.new Country("阿鲁巴岛", "00297"), 'A');
        countryCodes.put(catalog.new Country("阿曼", "00968"), 'A');
        countryCodes.put(catalog.new Country("阿森松", "00247"), 'A');
        countryCodes.put(catalog.new Country("埃及", "0020"), 'A');
        countryCodes.put(catalog.new Country("埃塞俄比亚", "00251"), 'A');
        countryCodes.put(catalog.new Country("爱尔兰", "00353"), 'A');
        countryCodes.put(catalog.new Country("安哥拉", "00244"), 'A');
        countryCodes.put(catalog.new Country("安圭拉岛", "001809"), 'A');
        countryCodes.put(catalog.new Country("奥地利", "0043"), 'A');
        countryCodes.put(catalog.new Country("澳大利亚", "0061"), 'A');
        countryCodes.put(catalog.new Country("澳门", "00853"), 'A');
        // The source lists entries grouped by letter, but HashMap keeps no insertion order, so
        // this ordering has no effect on the order in which the adapter receives them.
        countryCodes.put(catalog.new Country("巴巴多斯", "001809"), 'B');
        countryCodes.put(catalog.new Country("巴哈马", "001809"), 'B');
        countryCodes.put(catalog.new Country("巴基斯坦", "0092"), 'B');
        countryCodes.put(catalog.new Country("巴拉圭", "00595"), 'B');
        countryCodes.put(catalog.new Country("巴林", "00973"), 'B');
        countryCodes.put(catalog.new Country("巴拿马", "00507"), 'B');
        countryCodes.put(catalog.new Country("巴西", "0055"), 'B');
        countryCodes.put(catalog.new Country("保加利亚", "00359"), 'B');
        countryCodes.put(catalog.new Country("贝宁", "00229"), 'B');
        countryCodes.put(catalog.new Country("比利时", "0032"), 'B');
        countryCodes.put(catalog.new Country("冰岛", "00354"), 'B');
        countryCodes.put(catalog.new Country("波多黎各", "001809"), 'B');
        countryCodes.put(catalog.new Country("波兰", "0048"), 'B');
        countryCodes.put(catalog.new Country("玻利维亚", "00591"), 'B');
        countryCodes.put(catalog.new Country("伯利兹", "00501"), 'B');
        countryCodes.put(catalog.new Country("博茨瓦纳", "00267"), 'B');
        countryCodes.put(catalog.new Country("秘鲁", "0051"), 'B');
        countryCodes.put(catalog.new Country("不丹", "00975"), 'B');
        countryCodes.put(catalog.new Country("布基拉法索", "00226"), 'B');
        countryCodes.put(catalog.new Country("布隆迪", "00257"), 'B');
        countryCodes.put(catalog.new Country("朝鲜", "00850"), 'C');
        countryCodes.put(catalog.new Country("赤道几内亚", "00240"), 'C');
        countryCodes.put(catalog.new Country("丹麦", "0045"), 'D');
        countryCodes.put(catalog.new Country("德国", "0049"), 'D');
        countryCodes.put(catalog.new Country("东萨摩亚", "00684"), 'D');
        countryCodes.put(catalog.new Country("多哥", "00228"), 'D');
        countryCodes.put(catalog.new Country("俄罗斯", "007"), 'E');
        countryCodes.put(catalog.new Country("厄瓜多尔", "00593"), 'E');
        countryCodes.put(catalog.new Country("法国", "0033"), 'F');
        countryCodes.put(catalog.new Country("法罗群岛", "00298"), 'F');
        countryCodes.put(catalog.new Country("法属圭亚那", "00594"), 'F');
        countryCodes.put(catalog.new Country("梵蒂冈", "00396"), 'F');
        countryCodes.put(catalog.new Country("菲律宾", "0063"), 'F');
        countryCodes.put(catalog.new Country("斐济", "00679"), 'F');
        countryCodes.put(catalog.new Country("芬兰", "00358"), 'F');
        countryCodes.put(catalog.new Country("佛得角", "00238"), 'F');
        countryCodes.put(catalog.new Country("福克兰群岛", "00500"), 'F');
        countryCodes.put(catalog.new Country("冈比亚", "00220"), 'G');
        countryCodes.put(catalog.new Country("刚果", "00242"), 'G');
        countryCodes.put(catalog.new Country("哥伦比亚", "0057"), 'G');
        countryCodes.put(catalog.new Country("哥斯达黎加", "00506"), 'G');
        countryCodes.put(catalog.new Country("格陵兰岛", "00299"), 'G');
        countryCodes.put(catalog.new Country("古巴", "0053"), 'G');
        countryCodes.put(catalog.new Country("关岛", "00671"), 'G');
        countryCodes.put(catalog.new Country("圭亚那", "00592"), 'G');
        countryCodes.put(catalog.new Country("海地", "00509"), 'H');
        countryCodes.put(catalog.new Country("韩国", "0082"), 'H');
        countryCodes.put(catalog.new Country("荷兰", "0031"), 'H');
        countryCodes.put(catalog.new Country("洪都拉斯", "00504"), 'H');
        countryCodes.put(catalog.new Country("基里巴斯", "00686"), 'H');
        countryCodes.put(catalog.new Country("吉布提", "00253"), 'J');
        countryCodes.put(catalog.new Country("几内亚", "00224"), 'J');
        countryCodes.put(catalog.new Country("几内亚比绍", "00245"), 'J');
        countryCodes.put(catalog.new Country("加拿大", "001"), 'J');
        countryCodes.put(catalog.new Country("加纳", "00233"), 'J');
        countryCodes.put(catalog.new Country("加蓬", "00241"), 'J');
        countryCodes.put(catalog.new Country("柬埔寨", "00855"), 'J');
        countryCodes.put(catalog.new Country("津巴布韦", "00263"), 'J');
        countryCodes.put(catalog.new Country("喀麦隆", "00237"), 'K');
        countryCodes.put(catalog.new Country("卡塔尔", "00974"), 'K');
        countryCodes.put(catalog.new Country("科科斯岛", "006722"), 'K');
        countryCodes.put(catalog.new Country("科克群岛", "00682"), 'K');
        countryCodes.put(catalog.new Country("科摩罗", "00269"), 'K');
        countryCodes.put(catalog.new Country("科特迪瓦", "00225"), 'K');
        countryCodes.put(catalog.new Country("科威特", "00965"), 'K');
        countryCodes.put(catalog.new Country("肯尼亚", "00254"), 'K');
        countryCodes.put(catalog.new Country("莱索托", "00266"), 'L');
        countryCodes.put(catalog.new Country("老挝", "00856"), 'L');
        countryCodes.put(catalog.new Country("黎巴嫩", "00961"), 'L');
        countryCodes.put(catalog.new Country("利比里亚", "00231"), 'L');
        countryCodes.put(catalog.new Country("利比亚", "00218"), 'L');
        countryCodes.put(catalog.new Country("列支敦士登", "004175"), 'L');
        countryCodes.put(catalog.new Country("留尼旺岛", "00262"), 'L');
        countryCodes.put(catalog.new Country("卢森堡", "00352"), 'L');
        countryCodes.put(catalog.new Country("卢旺达", "00250"), 'L');
        countryCodes.put(catalog.new Country("罗马尼亚", "0040"), 'L');
        countryCodes.put(catalog.new Country("马达加斯加", "00261"), 'M');
        countryCodes.put(catalog.new Country("马尔代夫", "00960"), 'M');
        countryCodes.put(catalog.new Country("马耳他", "00356"), 'M');
        countryCodes.put(catalog.new Country("马拉维", "00265"), 'M');
        countryCodes.put(catalog.new Country("马来西亚", "0060"), 'M');
        countryCodes.put(catalog.new Country("马里", "00223"), 'M');
        countryCodes.put(catalog.new Country("马提尼克", "00596"), 'M');
        countryCodes.put(catalog.new Country("毛里求斯", "00230"), 'M');
        countryCodes.put(catalog.new Country("毛里塔尼亚", "00222"), 'M');
        countryCodes.put(catalog.new Country("美国", "001"), 'M');
        countryCodes.put(catalog.new Country("蒙古", "00976"), 'M');
        countryCodes.put(catalog.new Country("孟加拉国", "00880"), 'M');
        countryCodes.put(catalog.new Country("缅甸", "0095"), 'M');
        countryCodes.put(catalog.new Country("摩洛哥", "00210"), 'M');
        countryCodes.put(catalog.new Country("莫桑比克", "00258"), 'M');
        countryCodes.put(catalog.new Country("墨西哥", "0052"), 'M');
        countryCodes.put(catalog.new Country("纳米比亚", "00264"), 'N');
        countryCodes.put(catalog.new Country("南非", "0027"), 'N');
        countryCodes.put(catalog.new Country("南斯拉夫", "00338"), 'N');
        countryCodes.put(catalog.new Country("瑙鲁", "00674"), 'N');
        countryCodes.put(catalog.new Country("尼泊尔", "00977"), 'N');
        countryCodes.put(catalog.new Country("尼加拉瓜", "00505"), 'N');
        countryCodes.put(catalog.new Country("尼日尔", "00227"), 'N');
        countryCodes.put(catalog.new Country("尼日利亚", "00234"), 'N');
        countryCodes.put(catalog.new Country("纽埃岛", "00683"), 'N');
        countryCodes.put(catalog.new Country("挪威", "0047"), 'N');
        countryCodes.put(catalog.new Country("诺福克岛", "006723"), 'N');
        countryCodes.put(catalog.new Country("葡萄牙", "00351"), 'P');
        countryCodes.put(catalog.new Country("普林西比", "00239"), 'P');
        countryCodes.put(catalog.new Country("日本", "0081"), 'R');
        countryCodes.put(catalog.new Country("瑞典", "0046"), 'R');
        countryCodes.put(catalog.new Country("瑞士", "0041"), 'R');
        countryCodes.put(catalog.new Country("萨尔瓦多", "00503"), 'S');
        countryCodes.put(catalog.new Country("塞拉利昂", "00232"), 'S');
        countryCodes.put(catalog.new Country("塞内加尔", "00221"), 'S');
        countryCodes.put(catalog.new Country("塞浦路斯", "00357"), 'S');
        countryCodes.put(catalog.new Country("塞舌尔", "00248"), 'S');
        countryCodes.put(catalog.new Country("沙特阿拉伯", "00966"), 'S');
        countryCodes.put(catalog.new Country("圣诞岛", "006724"), 'S');
        countryCodes.put(catalog.new Country("圣多美", "00239"), 'S');
        countryCodes.put(catalog.new Country("圣赫勒拿", "00290"), 'S');
        countryCodes.put(catalog.new Country("圣卢西亚", "001809"), 'S');
        countryCodes.put(catalog.new Country("圣马力诺", "00223"), 'S');
        countryCodes.put(catalog.new Country("斯里兰卡", "0094"), 'S');
        countryCodes.put(catalog.new Country("斯威士兰", "00268"), 'S');
        countryCodes.put(catalog.new Country("苏丹", "00249"), 'S');
        countryCodes.put(catalog.new Country("苏里南", "00597"), 'S');
        countryCodes.put(catalog.new Country("所罗门群岛", "00677"), 'S');
        countryCodes.put(catalog.new Country("索马里", "00252"), 'S');
        countryCodes.put(catalog.new Country("台湾", "00886"), 'T');
        countryCodes.put(catalog.new Country("泰国", "0066"), 'T');
        countryCodes.put(catalog.new Country("坦桑尼亚", "00255"), 'T');
        countryCodes.put(catalog.new Country("汤加", "00676"), 'T');
        countryCodes.put(catalog.new Country("突尼斯", "00216"), 'T');
        countryCodes.put(catalog.new Country("图瓦卢", "00688"), 'T');
        countryCodes.put(catalog.new Country("土耳其", "0090"), 'T');
        countryCodes.put(catalog.new Country("瓦努阿图", "00678"), 'W');
        countryCodes.put(catalog.new Country("危地马拉", "00502"), 'W');
        countryCodes.put(catalog.new Country("威克岛", "001808"), 'W');
        countryCodes.put(catalog.new Country("维尔京群岛", "001809"), 'W');
        countryCodes.put(catalog.new Country("委内瑞拉", "0058"), 'W');
        countryCodes.put(catalog.new Country("文莱", "00673"), 'W');
        countryCodes.put(catalog.new Country("乌干达", "00256"), 'W');
        countryCodes.put(catalog.new Country("乌拉圭", "00598"), 'W');
        countryCodes.put(catalog.new Country("西班牙", "0034"), 'X');
        countryCodes.put(catalog.new Country("西萨摩亚", "00685"), 'X');
        countryCodes.put(catalog.new Country("希腊", "0030"), 'X');
        countryCodes.put(catalog.new Country("夏威夷", "001808"), 'X');
        countryCodes.put(catalog.new Country("香港", "00852"), 'X');
        countryCodes.put(catalog.new Country("新加坡", "0065"), 'X');
        countryCodes.put(catalog.new Country("新西兰", "0064"), 'X');
        countryCodes.put(catalog.new Country("匈牙利", "00336"), 'X');
        countryCodes.put(catalog.new Country("叙利亚", "00963"), 'X');
        countryCodes.put(catalog.new Country("牙买加", "001809"), 'Y');
        countryCodes.put(catalog.new Country("伊拉克", "00964"), 'Y');
        countryCodes.put(catalog.new Country("伊朗", "0098"), 'Y');
        countryCodes.put(catalog.new Country("以色列", "00972"), 'Y');
        countryCodes.put(catalog.new Country("意大利", "0039"), 'Y');
        countryCodes.put(catalog.new Country("印度", "0091"), 'Y');
        countryCodes.put(catalog.new Country("印度尼西亚", "0062"), 'Y');
        countryCodes.put(catalog.new Country("英国", "0044"), 'Y');
        countryCodes.put(catalog.new Country("约旦", "00962"), 'Y');
        countryCodes.put(catalog.new Country("越南", "0084"), 'Y');
        countryCodes.put(catalog.new Country("赞比亚", "00260"), 'Z');
        countryCodes.put(catalog.new Country("扎伊尔", "00243"), 'Z');
        countryCodes.put(catalog.new Country("乍得", "00235"), 'Z');
        countryCodes.put(catalog.new Country("直布罗陀", "00350"), 'Z');
        countryCodes.put(catalog.new Country("智利", "0056"), 'Z');
        countryCodes.put(catalog.new Country("中非", "00236"), 'Z');
        countryCodes.put(catalog.new Country("中国", "0086"), 'Z');
        countryCodes.put(catalog.new Country("中途岛", "001808"), 'Z');


        // CountryIndexAdapter copies the map into per-letter lists only inside its constructor, so
        // anything put into countryCodes after this line would not appear in the list.
        listView.setAdapter(new CountryIndexAdapter(this, countryCodes));
    }

    /**
     * 初始化数据
     */
    @Override
    protected final void initData() {
        // From here on, every scroll of the outer list calls onScroll, which rewrites codeText;
        // listView must already have been assigned by initView.
        listView.setOnScrollListener(this);
        // Passing this works because the activity handles clicks in onClick below; the back row is
        // the only view this class registers.
        backLayout.setOnClickListener(this);
    }

    /**
     * Back-row clicks arrive here because initData registers the activity as that view's click
     * listener.
     */
    @Override
    public void onClick(View v) {
        // Only the back row is handled; clicks from any other id fall through the switch and do
        // nothing.
        switch (v.getId()) {
            case R.id.fragment_back_rl:
                // Closing without setResult leaves the activity's default cancelled result, so the
                // caller gets no addr or code extras on this path.
                finish();
                break;

        }

    }

    /**
     * Outer adapter with one row per section letter. It owns the per-letter country lists, builds
     * a child CountryListAdapter for a row each time that row is bound, and listens for taps on
     * every nested list so it can finish the enclosing activity with the chosen entry.
     */
    public final class CountryIndexAdapter extends BaseAdapter implements AdapterView.OnItemClickListener {

        /**
         * Section letters in ascending order, each present once and only if at least one country
         * maps to it; an outer row's position indexes into this list, so position 8 is "J" because
         * the switch has no case for I.
         */
        private ArrayList<String> letters = new ArrayList<>();
        /**
         * Reference to the map passed in; the grouping reads it only during construction.
         */
        private HashMap<Country, Character> countries;
        /**
         * One list per letter handled by the switch, created when the first country for that
         * letter arrives; a list that stays null means its letter never enters letters, so getView
         * is never asked to show it.
         */
        private ArrayList<Country> countriesA;
        private ArrayList<Country> countriesB;
        private ArrayList<Country> countriesC;
        private ArrayList<Country> countriesD;
        private ArrayList<Country> countriesE;
        private ArrayList<Country> countriesF;
        private ArrayList<Country> countriesG;
        private ArrayList<Country> countriesH;
        private ArrayList<Country> countriesJ;
        private ArrayList<Country> countriesK;
        private ArrayList<Country> countriesL;
        private ArrayList<Country> countriesM;
        private ArrayList<Country> countriesN;
        private ArrayList<Country> countriesP;
        private ArrayList<Country> countriesR;
        private ArrayList<Country> countriesS;
        private ArrayList<Country> countriesT;
        private ArrayList<Country> countriesW;
        private ArrayList<Country> countriesX;
        private ArrayList<Country> countriesY;
        private ArrayList<Country> countriesZ;
        /**
         * Used to inflate outer rows and as the context for each child CountryListAdapter.
         */
        private Context context;
        /**
         * The child adapter created by the most recent bind; each bind replaces it, so it refers
         * only to the last row bound and not to any particular letter.
         */
        private CountryListAdapter sectionAdapter;

        /**
         * Walks the map once and appends each country to the list for its letter; a letter's list
         * is created and the letter recorded the first time that letter is seen, so letters ends
         * up holding each used letter exactly once.
         */
        public CountryIndexAdapter(Context context, HashMap<Country, Character> countries) {
            this.context = context;
            this.countries = countries;

            // HashMap iteration order is unspecified, so countries are appended to their letter's
            // list in no particular order.
            for (Map.Entry<Country, Character> me : countries.entrySet()) {
                char index = me.getValue();
                // Only twenty-one letters have cases; an entry whose letter is anything else, such
                // as I, O, Q, U or V, matches no case and is skipped without error.
                switch (index) {
                    case 'A':
                        ArrayList<Country> countriesTemp = null;
                        // Null means this is the first A country, which is when the list is
                        // created and "A" is added to letters; every later A country takes the
                        // else branch and reuses the same list.
                        if (countriesA == null) {
                            countriesTemp = new ArrayList<>();
                            countriesA = countriesTemp;
                            letters.add("A");
                        } else {
                            countriesTemp = countriesA;
                        }
                        // The Country key goes into the list; the letter value is used only to
                        // choose the case.
                        countriesTemp.add(me.getKey());
                        break;
                    case 'B':
                        // Same create-once pattern as the A case, repeated for every letter below
                        // with its own field and its own temporary variable.
                        ArrayList<Country> countriesTemp1 = null;
                        if (countriesB == null) {
                            countriesTemp1 = new ArrayList<>();
                            countriesB = countriesTemp1;
                            letters.add("B");
                        } else {
                            countriesTemp1 = countriesB;
                        }
                        countriesTemp1.add(me.getKey());
                        break;
                    case 'C':
                        ArrayList<Country> countriesTemp2 = null;
                        if (countriesC == null) {
                            countriesTemp2 = new ArrayList<>();
                            countriesC = countriesTemp2;
                            letters.add("C");
                        } else {
                            countriesTemp2 = countriesC;
                        }
                        countriesTemp2.add(me.getKey());
                        break;
                    case 'D':
                        ArrayList<Country> countriesTemp3 = null;
                        if (countriesD == null) {
                            countriesTemp3 = new ArrayList<>();
                            countriesD = countriesTemp3;
                            letters.add("D");

                        } else {
                            countriesTemp3 = countriesD;
                        }
                        countriesTemp3.add(me.getKey());
                        break;
                    case 'E':
                        ArrayList<Country> countriesTemp4 = null;
                        if (countriesE == null) {
                            countriesTemp4 = new ArrayList<>();
                            countriesE = countriesTemp4;
                            letters.add("E");
                        } else {
                            countriesTemp4 = countriesE;
                        }
                        countriesTemp4.add(me.getKey());
                        break;
                    case 'F':
                        ArrayList<Country> countriesTemp5 = null;
                        if (countriesF == null) {
                            countriesTemp5 = new ArrayList<>();
                            countriesF = countriesTemp5;
                            letters.add("F");
                        } else {
                            countriesTemp5 = countriesF;
                        }
                        countriesTemp5.add(me.getKey());
                        break;
                    case 'G':
                        ArrayList<Country> countriesTemp6 = null;
                        if (countriesG == null) {
                            countriesTemp6 = new ArrayList<>();
                            countriesG = countriesTemp6;
                            letters.add("G");
                        } else {
                            countriesTemp6 = countriesG;
                        }
                        countriesTemp6.add(me.getKey());
                        break;
                    case 'H':
                        ArrayList<Country> countriesTemp7 = null;
                        if (countriesH == null) {
                            countriesTemp7 = new ArrayList<>();
                            countriesH = countriesTemp7;
                            letters.add("H");
                        } else {
                            countriesTemp7 = countriesH;
                        }
                        countriesTemp7.add(me.getKey());
                        break;
                    case 'J':
                        ArrayList<Country> countriesTemp8 = null;
                        if (countriesJ == null) {
                            countriesTemp8 = new ArrayList<>();
                            countriesJ = countriesTemp8;
                            letters.add("J");
                        } else {
                            countriesTemp8 = countriesJ;
                        }
                        countriesTemp8.add(me.getKey());
                        break;
                    case 'K':
                        ArrayList<Country> countriesTemp9 = null;
                        if (countriesK == null) {
                            countriesTemp9 = new ArrayList<>();
                            countriesK = countriesTemp9;
                            letters.add("K");
                        } else {
                            countriesTemp9 = countriesK;
                        }
                        countriesTemp9.add(me.getKey());
                        break;
                    case 'L':
                        ArrayList<Country> countriesTemp10 = null;
                        if (countriesL == null) {
                            countriesTemp10 = new ArrayList<>();
                            countriesL = countriesTemp10;
                            letters.add("L");
                        } else {
                            countriesTemp10 = countriesL;
                        }
                        countriesTemp10.add(me.getKey());
                        break;
                    case 'M':
                        ArrayList<Country> countriesTemp11 = null;
                        if (countriesM == null) {
                            countriesTemp11 = new ArrayList<>();
                            countriesM = countriesTemp11;
                            letters.add("M");
                        } else {
                            countriesTemp11 = countriesM;
                        }
                        countriesTemp11.add(me.getKey());
                        break;
                    case 'N':
                        ArrayList<Country> countriesTemp12 = null;
                        if (countriesN == null) {
                            countriesTemp12 = new ArrayList<>();
                            countriesN = countriesTemp12;
                            letters.add("N");
                        } else {
                            countriesTemp12 = countriesN;
                        }
                        countriesTemp12.add(me.getKey());
                        break;
                    case 'P':
                        ArrayList<Country> countriesTemp13 = null;
                        if (countriesP == null) {
                            countriesTemp13 = new ArrayList<>();
                            countriesP = countriesTemp13;
                            letters.add("P");
                        } else {
                            countriesTemp13 = countriesP;
                        }
                        countriesTemp13.add(me.getKey());
                        break;
                    case 'R':
                        ArrayList<Country> countriesTemp14 = null;
                        if (countriesR == null) {
                            countriesTemp14 = new ArrayList<>();
                            countriesR = countriesTemp14;
                            letters.add("R");
                        } else {
                            countriesTemp14 = countriesR;
                        }
                        countriesTemp14.add(me.getKey());
                        break;
                    case 'S':
                        ArrayList<Country> countriesTemp15 = null;
                        if (countriesS == null) {
                            countriesTemp15 = new ArrayList<>();
                            countriesS = countriesTemp15;
                            letters.add("S");
                        } else {
                            countriesTemp15 = countriesS;
                        }
                        countriesTemp15.add(me.getKey());
                        break;
                    case 'T':
                        ArrayList<Country> countriesTemp16 = null;
                        if (countriesT == null) {
                            countriesTemp16 = new ArrayList<>();
                            countriesT = countriesTemp16;
                            letters.add("T");
                        } else {
                            countriesTemp16 = countriesT;
                        }
                        countriesTemp16.add(me.getKey());
                        break;
                    case 'W':
                        ArrayList<Country> countriesTemp17 = null;
                        if (countriesW == null) {
                            countriesTemp17 = new ArrayList<>();
                            countriesW = countriesTemp17;
                            letters.add("W");
                        } else {
                            countriesTemp17 = countriesW;
                        }
                        countriesTemp17.add(me.getKey());
                        break;
                    case 'X':
                        ArrayList<Country> countriesTemp18 = null;
                        if (countriesX == null) {
                            countriesTemp18 = new ArrayList<>();
                            countriesX = countriesTemp18;
                            letters.add("X");
                        } else {
                            countriesTemp18 = countriesX;
                        }
                        countriesTemp18.add(me.getKey());
                        break;
                    case 'Y':
                        ArrayList<Country> countriesTemp19 = null;
                        if (countriesY == null) {
                            countriesTemp19 = new ArrayList<>();
                            countriesY = countriesTemp19;
                            letters.add("Y");
                        } else {
                            countriesTemp19 = countriesY;
                        }
                        countriesTemp19.add(me.getKey());
                        break;
                    case 'Z':
                        ArrayList<Country> countriesTemp20 = null;
                        if (countriesZ == null) {
                            countriesTemp20 = new ArrayList<>();
                            countriesZ = countriesTemp20;
                            letters.add("Z");
                        } else {
                            countriesTemp20 = countriesZ;
                        }
                        countriesTemp20.add(me.getKey());
                        break;
                }
                // Sorting inside the loop leaves letters in ascending order once the loop ends;
                // for the table in initView that is A to H, J to N, P, R to T and W to Z, which
                // makes 21 letters.
                Collections.sort(letters);
            }
        }

        /**
         * The outer list has one row per entry in letters, not one per country.
         */
        @Override
        public final int getCount() {
            return letters.size();
        }

        /**
         * Returns the letter string itself; the countries are reached through the per-letter
         * fields, not through getItem.
         */
        @Override
        public final Object getItem(int position) {
            return letters.get(position);
        }

        /**
         * Position doubles as the id; this stays consistent because letters does not change after
         * construction.
         */
        @Override
        public final long getItemId(int position) {
            return position;
        }

        /**
         * Binds one letter row: it reuses or inflates the row, attaches a new child adapter over
         * that letter's countries, then sets the header text to the letter.
         */
        @Override
        public final View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            // convertView is null when the list has no recycled row to hand back; the ViewHolder
            // stored as the row's tag saves repeating findViewById when a row is reused.
            if (null == convertView) {
                holder = new ViewHolder();
                convertView = View.inflate(context, R.layout.item_fragment_address, null);

                holder.addrText = (TextView) convertView.findViewById(R.id.addr);
                holder.countryListView = (MyListView) convertView.findViewById(R.id.mv);
                // The listener is attached once, when the row is inflated; a recycled row keeps it
                // and only gets a new child adapter below.
                holder.countryListView.setOnItemClickListener(this);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // Letters are unique, so exactly one of the A to F blocks or bindSection calls below
            // matches and binds this row's nested list; the rest do nothing.
            String letter = letters.get(position);
            // This block and those for B to F repeat the body of bindSection inline, so any change
            // to the binding rule has to be made in all of them and in bindSection alike.
            if ("A".equals(letter)) {
                sectionAdapter = null;
                if (null == sectionAdapter) {
                    // A new child adapter is created on every bind, including when a recycled row
                    // shows the same letter again.
                    sectionAdapter = new CountryListAdapter(context, countriesA);
                    holder.countryListView.setAdapter(sectionAdapter);
                } else {
                    sectionAdapter.notifyDataSetChanged();
                }
            }

            if ("B".equals(letter)) {
                sectionAdapter = null;
                if (null == sectionAdapter) {
                    sectionAdapter = new CountryListAdapter(context, countriesB);
                    holder.countryListView.setAdapter(sectionAdapter);
                } else {
                    sectionAdapter.notifyDataSetChanged();
                }
            }

            if ("C".equals(letter)) {
                sectionAdapter = null;
                if (null == sectionAdapter) {
                    sectionAdapter = new CountryListAdapter(context, countriesC);
                    holder.countryListView.setAdapter(sectionAdapter);
                } else {
                    sectionAdapter.notifyDataSetChanged();
                }
            }

            if ("D".equals(letter)) {
                sectionAdapter = null;
                if (null == sectionAdapter) {
                    sectionAdapter = new CountryListAdapter(context, countriesD);
                    holder.countryListView.setAdapter(sectionAdapter);
                } else {
                    sectionAdapter.notifyDataSetChanged();
                }
            }

            if ("E".equals(letter)) {
                sectionAdapter = null;
                if (null == sectionAdapter) {
                    sectionAdapter = new CountryListAdapter(context, countriesE);
                    holder.countryListView.setAdapter(sectionAdapter);
                } else {
                    sectionAdapter.notifyDataSetChanged();
                }
            }

            if ("F".equals(letter)) {
                sectionAdapter = null;
                if (null == sectionAdapter) {
                    sectionAdapter = new CountryListAdapter(context, countriesF);
                    holder.countryListView.setAdapter(sectionAdapter);
                } else {
                    sectionAdapter.notifyDataSetChanged();
                }
            }

            // Letters from G onward go through bindSection, which does the same check-and-bind as
            // the blocks above.
            bindSection(holder, "G", countriesG, letter);
            bindSection(holder, "H", countriesH, letter);
            bindSection(holder, "J", countriesJ, letter);
            bindSection(holder, "K", countriesK, letter);
            bindSection(holder, "L", countriesL, letter);
            bindSection(holder, "M", countriesM, letter);
            bindSection(holder, "N", countriesN, letter);
            bindSection(holder, "P", countriesP, letter);
            bindSection(holder, "R", countriesR, letter);
            bindSection(holder, "S", countriesS, letter);
            bindSection(holder, "T", countriesT, letter);
            bindSection(holder, "W", countriesW, letter);
            bindSection(holder, "X", countriesX, letter);
            bindSection(holder, "Y", countriesY, letter);
            bindSection(holder, "Z", countriesZ, letter);


            // This header text is what onScroll later reads back from the top row to fill
            // codeText.
            holder.addrText.setText(letter);
            return convertView;
        }


        /**
         * When letter equals this call's index, it builds a CountryListAdapter over the given
         * list, stores it in sectionAdapter and sets it on the row's nested list; otherwise
         * nothing changes. The list is never null when the letters match, because a letter enters
         * letters only once its list exists.
         */
        private void bindSection(ViewHolder holder, String index, ArrayList<Country> countries, String letter) {
            if (index.equals(letter)) {
                sectionAdapter = null;
                if (null == sectionAdapter) {
                    sectionAdapter = new CountryListAdapter(context, countries);
                    holder.countryListView.setAdapter(sectionAdapter);
                } else {
                    sectionAdapter.notifyDataSetChanged();
                }
            }
        }

        /**
         * Handles a tap on a row of any nested country list; the row is read through its views
         * rather than through the adapter's data.
         */
        @Override
        public final void onItemClick(AdapterView<?> parent, View convertView, int position, long id) {
            // The tapped row must contain TextViews with the ids country and code; if either one
            // is missing or is not a TextView, the tap is ignored and the activity stays open.
            View v1 = convertView.findViewById(R.id.country);
            View v2 = convertView.findViewById(R.id.code);
            if (v1 instanceof TextView && v2 instanceof TextView) {
                // Both values are the row's displayed text, so they depend on what
                // CountryListAdapter writes into those views rather than on the Country objects.
                String address = ((TextView) v1).getText().toString();
                String code = ((TextView) v2).getText().toString();
                Intent intent = new Intent();
                intent.putExtra("addr", address);
                intent.putExtra("code", code);
                // The calling screen receives result code 1 with the addr and code extras; the
                // result has to be set before finish for it to be delivered.
                setResult(1, intent);
                finish();
            }

        }


        /**
         * Caches the two views of an outer row, so a recycled row can be rebound without more
         * lookups.
         */
        final class ViewHolder {
            /**
             * Letter header, which onScroll reads back through its id addr.
             */
            private TextView addrText;
            /**
             * Nested list of the countries for the row's letter; its adapter is replaced on every
             * bind.
             */
            private MyListView countryListView;
        }
    }


    /**
     * Scroll state changes need no handling; the label is refreshed from onScroll alone.
     */
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    /**
     * Keeps codeText showing the letter of the outer row at the top of the visible area; it runs
     * on every scroll callback, so the lookup below repeats often.
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // getChildAt(0) is the topmost visible child, not the adapter item at position 0; once the
        // J row reaches the top, for example, its header gives "J" here.
        firstItemView = view.getChildAt(0);
        // The list has no children before its first layout or when it is empty, so the null check
        // skips the update in those cases.
        if(firstItemView != null){
            // Reads the addr text from the row, which is the letter getView set, and copies it
            // into the label.
            String code = ((TextView)firstItemView.findViewById(R.id.addr)).getText().toString();
            codeText.setText(code);
        }
    }
}
