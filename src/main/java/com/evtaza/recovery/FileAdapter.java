package com.evtaza.recovery;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import ui.dialog.CustomDialogView;
import ui.dialog.DialogPlus;
import ui.dialog.DialogPlusBuilder;
import ui.dialog.OnViewClickListener;

import java.util.Arrays;
import java.util.Random;

public class FileAdapter extends BaseAdapter {

	private	int[] iconResIds;
	private	String[] labels;
	private	LayoutInflater inflater;
	private	Context context;
	private	boolean checkedByDefault;
	private	boolean[] checked;
	public static int selectedCount=0;


	public FileAdapter(Context context,int[] iconResIds, String[] labels, boolean checkedByDefault) {
		super();
		this.iconResIds = iconResIds;
		this.labels = labels;
		this.context = context;
		this.checkedByDefault = checkedByDefault;
		this.checked = new boolean[labels.length];
		Arrays.fill(this.checked, checkedByDefault);
		selectedCount = checkedByDefault ? labels.length : 0;
	}

	@Override
	public int getCount() {
		return labels.length;
	}

	@Override
	public Object getItem(int position) {

		return labels[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View v, ViewGroup parent) {
		if (v == null) {
			inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			v= inflater.inflate(R.layout.item_found_file, null);
		}
		ImageView imgView = v.findViewById(R.id.imageView);
		
		TextView txtSize = v.findViewById(R.id.txtsize);
		txtSize.setText("MP4 , "+new Random().nextInt(900)+"KB");
		
		final CheckBox checkBox = v.findViewById(R.id.checkBox);
		checkBox.setOnCheckedChangeListener(null);
		checkBox.setChecked(checked[position]);
		imgView.setImageResource(iconResIds[position]);
		v.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				checkBox.setChecked(!checkBox.isChecked());
			}
		});
		checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				checked[position] = isChecked;
				if(isChecked){
					selectedCount=selectedCount+1;
				}else{
					selectedCount=selectedCount-1;
				}
			}
		});
		
		final DialogPlusBuilder builder = DialogPlus.newBuilder(this.context);
		builder.setGravity(Gravity.BOTTOM);
		builder.setContentHolder(new CustomDialogView(R.layout.dialog_preview));
		builder.setOnViewClickListener(new OnViewClickListener() {
			
			@Override
			public void onViewClick(DialogPlus dialog, View view) {
				switch(view.getId()){
				case R.id.img_close: dialog.dismiss();
				break;
				}
				
			}
		});
		builder.setExpanded(true, 950);
		final DialogPlus dialog = builder.create();
		final String sizeInfo = txtSize.getText().toString();
		
		v.setOnLongClickListener(new View.OnLongClickListener() {
			
			@Override
			public boolean onLongClick(View v) {
				TextView txtPreview = (TextView) dialog
						.findViewById(R.id.txt_preview);
				txtPreview.setText("File size : "+sizeInfo+" \n (Cannot preview audio/video files)");

				dialog.show();
				Toast.makeText(FileAdapter.this.context, "Preview video (Version Pro)" , Toast.LENGTH_SHORT).show();
				return true;
			}
		});
			
		return v;
	}

}
