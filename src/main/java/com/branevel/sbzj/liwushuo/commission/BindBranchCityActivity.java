/*
 * Lists branch cities from a string array whose entries hold four |-separated fields: province
 * code, province name, city code and city name. A tap copies that entry's fields, plus a
 * province-city label, into public static fields and finishes with result code 315. The caller
 * therefore reads the pick from those fields rather than from an Intent.
 */
package com.branevel.sbzj.liwushuo.commission;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.branevel.sbzj.R;
import com.branevel.sbzj.base.BaseLwsActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks the branch city from the cities of R.array.branch_cities; the pick is left in the static
 * fields and the screen closes with result code 315.
 */
public class BindBranchCityActivity extends BaseLwsActivity {

    public static String cityCode, cityName, provinceCode, provinceName, content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_branch_city);
        setTitle("分行城市");
        final String[] cities = getResources().getStringArray(R.array.branch_cities);
        List<String> names = new ArrayList<>();
        for (String city : cities) {
            // The pipe is escaped because split takes a regex, and an entry with fewer than four
            // fields throws here. For example, P1|North|C9|Harbor is listed as North-Harbor.
            String[] parts = city.split("\\|");
            names.add(parts[1] + "-" + parts[3]);
        }
        ListView listView = findViewById(R.id.lv_city);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position can index cities directly because names was built from that array in
                // the same order.
                String[] parts = cities[position].split("\\|");
                provinceCode = parts[0];
                provinceName = parts[1];
                cityCode = parts[2];
                cityName = parts[3];
                content = provinceName + "-" + cityName;
                setResult(315);
                finish();
            }
        });
    }
}
