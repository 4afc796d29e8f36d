/*
 * An activity that reads five string extras from its launching Intent and fills one image and four
 * text views. Nothing is fetched here except the image, which Glide loads from the address in e1.
 */
package com.telveria.components.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.telveria.components.R;

/**
 * Shows one news item from the extras that NewsAdapter sends: e1 image, e2 title, e3 description
 * (HTML), e4 link and e5 category.
 */
public class SingleNewsView extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_news_view);

        Intent intent = getIntent();
        ImageView imageView = (ImageView) findViewById(R.id.imgUser);
        // Glide shows the bgshow drawable while the image at e1 loads, and the title, description,
        // link and category views are filled right after.
        Glide.with(this).load(intent.getStringExtra("e1")).placeholder(R.drawable.bgshow).into(imageView);
        ((TextView) findViewById(R.id.txtUser)).setText(intent.getStringExtra("e2"));
        ((TextView) findViewById(R.id.txtDesc)).setText(Html.fromHtml(intent.getStringExtra("e3")));
        ((TextView) findViewById(R.id.txtLink)).setText(intent.getStringExtra("e4"));
        ((TextView) findViewById(R.id.txtCat)).setText(intent.getStringExtra("e5"));
    }
}
