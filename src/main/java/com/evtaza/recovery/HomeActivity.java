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
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class HomeActivity extends AppCompatActivity {
	ListView typeList;
	private AdView adView;
	private InterstitialAd interstitial;
	int selectAllState =0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_home);
		typeList = findViewById(R.id.lst_filetype);
		typeList.setAdapter(new FileTypeAdapter(false));
		typeList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				CheckBox ckb = view.findViewById(R.id.checkBox);
				ckb.setChecked(!ckb.isChecked());

			}
		});
 		FileListActivity.checkIntegrity();
 		adView = this.findViewById(R.id.adView);
		AdRequest myAdRequest = new AdRequest.Builder().build();
		adView.loadAd(myAdRequest);
		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId(ExitActivity.interstitialUnitIdB);

		interstitial.loadAd(new AdRequest.Builder().build());
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.menu_home, menu);
		return true; 
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()){
		case android.R.id.home:
			super.onBackPressed();
			return true;
		case R.id.next:
		case R.id.next1:
			super.onBackPressed();
			startActivity(new Intent(HomeActivity.this,ScanResultActivity.class));
			if (interstitial.isLoaded()) {
				interstitial.show();
			}
			return true;
		case R.id.select_all:
			
			selectAllState = 0;
			typeList.setAdapter(new FileTypeAdapter(true));
			return true;
		case R.id.uselect_all:
			selectAllState =1;
			typeList.setAdapter(new FileTypeAdapter(false));
			return true;
		}

		return super.onOptionsItemSelected(item);
	}

	class FileTypeAdapter extends BaseAdapter {
		int[] iconResIds = {R.drawable.ic_mp4,R.drawable.ic_avi,R.drawable.ic_3gp,R.drawable.ic_gif,R.drawable.ic_mov,
		R.drawable.ic_flv,R.drawable.ic_wmv,R.drawable.ic_m4a,R.drawable.ic_m4v};
		
		String[] typeNames={"MP4","AVI","3GP","GIF","MOV","FLV","WMV","M4A","M4V"};
		boolean allChecked;
		public FileTypeAdapter(boolean allChecked){
			this.allChecked = allChecked;
		}
		@Override
		public int getCount() {
			return iconResIds.length;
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
			View v= HomeActivity.this.getLayoutInflater().inflate(
					R.layout.item_file_type, null);
			ImageView img = v.findViewById(R.id.img_type_file);
			img.setImageResource(iconResIds[position]);
			TextView txtType = v.findViewById(R.id.txt_type);
			txtType.setText(typeNames[position]);
			CheckBox ckb = v.findViewById(R.id.checkBox);
			ckb.setChecked(allChecked);
			if(position<6&& selectAllState==0){
				ckb.setChecked(true);
			}
			return v;
		}
	
	}

}
