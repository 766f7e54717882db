package com.evtaza.recovery;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Random;

public class FolderListActivity extends AppCompatActivity {
	ListView folderList;
	String[] folderNames={"Android","Face","DCIM","Data","Music","Screenshot"};
	private AdView adView;
	private InterstitialAd interstitial;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_folder_list);
		folderList = findViewById(R.id.lst_view);
		folderList.setAdapter(new FolderAdapter());
		folderList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
			    folderList.setAdapter(new FolderAdapter(position));
			   
			}
		});
		adView = this.findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
		FileListActivity.checkIntegrity();
		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId(ExitActivity.interstitialUnitIdB);

		interstitial.loadAd(new AdRequest.Builder().build());
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.menu_folder_list, menu);
		return true; 
	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()){
		case android.R.id.home:
			onBackPressed();
			return true;
		case R.id.savein:
			super.onBackPressed();
			startActivity(new Intent(FolderListActivity.this, StatusActivity.class));
			if (interstitial.isLoaded()) {
				interstitial.show();
			}
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
	
	 class FolderAdapter extends BaseAdapter{
		private int selectedIndex;

		public FolderAdapter(){
			
		}
		
		public FolderAdapter(int position) {
			selectedIndex = position;
		}

		@Override
		public int getCount() {
			return folderNames.length;
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View row = getLayoutInflater().inflate(R.layout.item_folder, null);
			TextView txtDate = row.findViewById(R.id.txtfile_date);
			
			txtDate.setText((new Random().nextInt(19)+10)+"/"+(new Random().nextInt(3)+9)+"/19"+" "+new Random().nextInt(13)+":"+new Random().nextInt(59)+" PM");
			TextView txtFile = row.findViewById(R.id.txtfile);
			txtFile.setText(folderNames[position]);
			CheckBox ckb = row.findViewById(R.id.ckb);
		
			if(selectedIndex==position){
			       ckb.setChecked(true);
			}
			
			return row;
		}
		
	}
}
