/*
 * Shows a two-button prompt and sends the choice back through the host activity. Both buttons
 * start Main with a slide transition, settle the host's interstitial ad flags and finish the host.
 * They differ only in the extra sent: yes passes a jpg path under external storage built from the
 * static BlrLoadIMain.selectedPosition, while the other passes that position as a one-based int.
 * onCreate wires both buttons to this dialog's onClick, so the dialog must be shown before any
 * click can arrive.
 */
package bhakti.happy.diwali.colouring.greetings;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;

public class ContinueDialog extends Dialog implements
       android.view.View.OnClickListener {

       public Activity activity;
       public Button yesButton, noButton;
        public EditText editText;
       /**
        * Activity that launches Main, owns the ad flags and interstitial, and is finished after
        * either choice.
        */
       final BlrLoadIMain host;
       /**
        * The dialog window is attached to activity through super, while every navigation and ad
        * call goes through host, so the two may be different objects.
        */
       public ContinueDialog(BlrLoadIMain host, Activity activity) {
              super(activity);
              this.host = host;
              this.activity = activity;

       }

       @Override
       public void onClick(View v) {
              switch (v.getId()) {
              case R.id.btn_yes:
                     // getCurrentFocus can be null when no view in the dialog holds focus, so the
                     // keyboard is hidden only when there is a focused view's window token to
                     // pass.
                     View view = this.getCurrentFocus();
                     if (view != null) {
                           InputMethodManager imm = (InputMethodManager) host
                                         .getSystemService(Context.INPUT_METHOD_SERVICE);
                           imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                     }

                     Intent main=new Intent(host,Main.class);

                     // The position is made one-based here; for example, selectedPosition 2 gives
                     // a path ending in "/ga3.jpg" inside a folder named by the app_name string.
                     main.putExtra("state",Environment.getExternalStorageDirectory() + "/"+host.getString(R.string.app_name)+"/ga" + (BlrLoadIMain.selectedPosition+1)+ ".jpg");
                     host.startActivity(main);
                     host.overridePendingTransition(R.anim.rightin,
                         R.anim.leftout);
                     // Show the pending interstitial unless blocked, then preload the next one
                     try{
                        // The catch below swallows any exception, so an ad failure still lets
                        // host.finish() run afterwards.
                        if(host.adPending==1)
                        {
                           if(host.adBlocked==0)host.interstitialAd.show();
                              // adPending is cleared even when adBlocked is set, so a blocked ad
                              // is dropped rather than shown on a later click.
                              host.adPending=0;
                           AdRequest ad;
                           ad = new AdRequest.Builder().build();
                           host.interstitialAd.loadAd(ad);
                        }
                        else
                        {
                           AdRequest ad;
                           ad = new AdRequest.Builder().build();
                           host.interstitialAd.loadAd(ad);
                        }
                     }catch(Exception e){}
                     // Finishing the host after starting Main means Back from Main does not return
                     // to the host.
                     host.finish();
                     Toast.makeText(host.getApplicationContext(),"Position "+BlrLoadIMain.selectedPosition, Toast.LENGTH_LONG).show();
                    break;
              case R.id.btn_no:
                     Intent main2=new Intent(host, Main.class);
                     // Unlike the yes branch, this sends the one-based position under "stateId" as
                     // an int and no file path.
                     main2.putExtra("stateId",  (BlrLoadIMain.selectedPosition+1));
                     host.startActivity(main2);
                     
                     Toast.makeText(host.getApplicationContext(),"PositionNo "+BlrLoadIMain.selectedPosition, Toast.LENGTH_LONG).show();
                     // Android applies overridePendingTransition only when it is called right
                     // after startActivity or finish, so it must stay next to those calls.
                     host.overridePendingTransition(R.anim.rightin,
                               R.anim.leftout);
                     try{
                              if(host.adPending==1)
                              {
                                 if(host.adBlocked==0)host.interstitialAd.show();
                                 host.adPending=0;
                                 AdRequest ad;
                                 ad = new AdRequest.Builder().build();
                                 host.interstitialAd.loadAd(ad);
                              }
                              else
                              {
                                 AdRequest ad;
                                 ad = new AdRequest.Builder().build();
                                 host.interstitialAd.loadAd(ad);
                              }
                           }catch(Exception e){}
                     host.finish();
                     // This branch also dismisses the dialog itself after finishing the host.
                     dismiss();


                    break;
              default:
                    break;
              }
       }
       @Override
       protected void onCreate(Bundle savedInstanceState) {
              super.onCreate(savedInstanceState);
              // requestWindowFeature must run before setContentView, or Android throws.
              requestWindowFeature(Window.FEATURE_NO_TITLE);
              setContentView(R.layout.gfprompt);

              yesButton = (Button) findViewById(R.id.btn_yes);
              noButton = (Button) findViewById(R.id.btn_no);
              editText = (EditText) findViewById(R.id.edit);
              TextView text=(TextView) findViewById(R.id.txt_dia);
              text.setText("You want to Continue ? ");
              yesButton.setOnClickListener(this);
              noButton.setOnClickListener(this);
              // The layout is shared, so the prompt text and the second button's label are set
              // here in code.
              noButton.setText("Start New");
              // INVISIBLE hides the text field but keeps its space in the layout.
              editText.setVisibility(View.INVISIBLE);
       }

}
