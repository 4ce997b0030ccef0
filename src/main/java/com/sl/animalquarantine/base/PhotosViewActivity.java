/*
 * Full-screen gallery. It splits the intent's "pic" string into paths and gives them to a
 * ViewPager whose adapter creates one ImageView per page, loading each through
 * PictureAdapter.source. It then jumps to the page given by "pos".
 */
package com.sl.animalquarantine.base;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.sl.animalquarantine.R;

/**
 * The photos handed over as "pic" (joined by ", "), one a page, starting at "pos".
 */
public class PhotosViewActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_photos_view;
    }

    @Override
    public void initView() {
        // Without a "pic" extra this line throws. A string with no separator gives one page, and
        // "a.jpg, b.jpg" gives two.
        String[] pictures = getIntent().getStringExtra("pic").split(", ");
        ViewPager pager = findViewById(R.id.vp_photos);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pictures.length;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // The object that instantiateItem returns for a page is the view itself, so an
                // identity comparison is enough.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // A new ImageView is made for each page that comes into the pager's window, and
                // the image is loaded into it asynchronously.
                ImageView picture = new ImageView(PhotosViewActivity.this);
                Glide.with(PhotosViewActivity.this).load(PictureAdapter.source(pictures[position])).into(picture);
                container.addView(picture);
                return picture;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Paired with instantiateItem: pages that leave the window are removed, so
                // off-screen views are not kept.
                container.removeView((View) object);
            }
        });
        // Falls back to the first page when "pos" is absent.
        pager.setCurrentItem(getIntent().getIntExtra("pos", 0));
    }
}
