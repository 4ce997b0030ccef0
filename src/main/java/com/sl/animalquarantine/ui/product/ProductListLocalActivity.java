/*
 * Lists the product declarations stored in the local database, each opening its detail page.
 * products and rows are parallel lists kept at the same indices, so a tapped row's position finds
 * its bean. onResume rebuilds both from productDao every time the screen returns, so changes made
 * to the database since the last visit are shown.
 */
package com.sl.animalquarantine.ui.product;

import android.content.Intent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.sl.animalquarantine.R;
import com.sl.animalquarantine.base.BaseActivity;
import com.sl.animalquarantine.greendao.ProductBean;
import com.sl.animalquarantine.ui.declare.YLWebViewActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 出证申请 (特殊产品申请 with "type" 1): the local product declarations, newest first; each opens its
 * detail page (YLWebViewActivity, type 2).
 */
public class ProductListLocalActivity extends BaseActivity {

    private final List<ProductBean> products = new ArrayList<>();
    private final List<String> rows = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_list;
    }

    @Override
    public void initView() {
        // Only type 1 renames the toolbar; any other or missing type keeps the layout's title.
        if (getIntent().getIntExtra("type", 0) == 1) {
            ((TextView) findViewById(R.id.toolbar_title)).setText(R.string.product_special);
        }
        ListView list = findViewById(R.id.lv_list);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows);
        list.setAdapter(adapter);
        // The position indexes products directly, which holds because rows and products are filled
        // at the same indices.
        list.setOnItemClickListener((parent, view, position, id) -> startActivity(new Intent(this, YLWebViewActivity.class)
                .putExtra("type", 2).putExtra("DeclarationGuid", products.get(position).getDeclarationGuid())));
    }

    @Override
    protected void onResume() {
        super.onResume();
        products.clear();
        rows.clear();
        for (ProductBean bean : productDao.queryProductBeanList()) {
            // Inserting each item at index 0 reverses the query order. For example, a query giving
            // A, B, C is listed as C, B, A.
            products.add(0, bean);
            rows.add(0, bean.getProductTypeName() + "  " + bean.getAmount() + "\n" + bean.getEndPlaceName());
        }
        adapter.notifyDataSetChanged();
        // The no-data text shows only when the query returned nothing.
        findViewById(R.id.tv_list_nodata).setVisibility(products.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
