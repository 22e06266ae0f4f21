package solrivio.logimathics;

import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdCallback;

/**
 * Shared base for the puzzle screens. It routes back to the level lists, offers hint and solution
 * videos through rewarded ads, and shows the hint for the current level.
 */
public class puzzles extends AppCompatActivity {
    /**
     * Current level number. The shown code handles 1 to 120; any other value gets no navigation
     * and no hint content.
     */
    int pantallaCargada;
    /**
     * Set to 1 only in mostrarPista. While it is 0, the solution video is refused and primeroPista
     * runs instead, so a hint must be shown before the solution.
     */
    int videoPista;
    private InterstitialAd mInterstitialAd;
    private RewardedAd rewardedAd;

    /**
     * Returns to the level list that holds pantallaCargada, in blocks of 20. For example, 47 falls
     * in 41 to 60 and opens Niveles4060. The ranges do not overlap, so at most one activity starts
     * and finish() runs at most once. Outside 1 to 120 the method does nothing and the activity
     * stays open.
     */
    public void nivelesGeneral(){
        for (int a=1; a<21 ; a+=1){
            if(pantallaCargada == a){
                Intent intent = new Intent(this, Niveles.class);
                // No transition animation, so the switch to the list looks immediate.
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(intent);
                finish();
            }
        }
        for (int a=21; a<41 ; a+=1){
            if(pantallaCargada == a){
                Intent intent = new Intent(this, Niveles2040.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(intent);
                finish();
            }
        }
        for (int a=41; a<61 ; a+=1){
            if(pantallaCargada == a){
                Intent intent = new Intent(this, Niveles4060.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(intent);
                finish();
            }
        }
        for (int a=61; a<81 ; a+=1){
            if(pantallaCargada == a){
                Intent intent = new Intent(this, Niveles6080.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(intent);
                finish();
            }
        }
        for (int a=81; a<101 ; a+=1){
            if(pantallaCargada == a){
                Intent intent = new Intent(this, Niveles80100.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(intent);
                finish();
            }
        }
        // Levels 101 to 120 go to Niveles110120.
        for (int a=101; a<121 ; a+=1){
            if(pantallaCargada == a){
                Intent intent = new Intent(this, Niveles110120.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(intent);
                finish();
            }
        }
    }

    /**
     * Builds and shows the dialog that offers hint and solution videos. The dialog is already
     * visible when it is returned, so callers must not call show() again.
     */
    public AlertDialog cargarDialogoVideos(){
        AlertDialog.Builder dialogoVideo = new AlertDialog.Builder(this);
        LayoutInflater inflater = getLayoutInflater();
        // The inflater gets a null parent because AlertDialog owns the view's container.
        View vistaVideosPistas = inflater.inflate(R.layout.pista, null);
        dialogoVideo.setView(vistaVideosPistas);
        Button bVideoPista = (Button) vistaVideosPistas.findViewById(R.id.bVideoPista);
        Button bVideoSolucion = (Button) vistaVideosPistas.findViewById(R.id.bVideoSolucion);
        Button tVideoPista = (Button) vistaVideosPistas.findViewById(R.id.tVideoPista);
        Button tVideoSolucion = (Button) vistaVideosPistas.findViewById(R.id.tVideoSolucion);
        final Button bCerrarPistas = (Button) vistaVideosPistas.findViewById(R.id.bCerrarPistas);
        final AlertDialog alertDialog = dialogoVideo.create();

        // The b and t buttons for each option do the same thing, so either one can be tapped. The
        // ad is requested before the dialog is dismissed, and dismissal still happens when no ad
        // is loaded.
        bVideoPista.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mostrarVideoPista();
                alertDialog.dismiss();
            }
        });

        tVideoPista.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mostrarVideoPista();
                alertDialog.dismiss();
            }
        });

        bVideoSolucion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mostrarVideoSolucion();
                alertDialog.dismiss();
            }
        });

        tVideoSolucion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mostrarVideoSolucion();
                alertDialog.dismiss();
            }
        });

        bCerrarPistas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });

        alertDialog.show();
        return alertDialog;
    }

    /**
     * Plays the rewarded ad for a hint. rewardedAd must already be assigned before this runs. If
     * no ad has loaded, the tap is only logged and the user sees nothing.
     */
    public void mostrarVideoPista(){
        if (rewardedAd.isLoaded()) {
            RewardedAdCallback adCallback = new RewardedAdCallback() {
                @Override
                public void onRewardedAdOpened() {
                }

                @Override
                public void onRewardedAdClosed() {
                    // Runs on every close, whether or not the reward was earned. After an earned
                    // reward, cargarVideoBonificado is therefore called twice: once in
                    // onUserEarnedReward and once here.
                    cargarVideoBonificado();
                }

                @Override
                public void onUserEarnedReward(final RewardItem reward) {
                    // The hint dialog opens from the reward callback, so the user gets the hint
                    // only after the ad grants the reward, not when it merely opens.
                    mostrarPista();
                    cargarVideoBonificado();
                }

                @Override
                public void onRewardedAdFailedToShow(int errorCode) {
                }
            };
            // A RewardedAd can be shown only once, so each show is paired with a
            // cargarVideoBonificado call in the callbacks.
            rewardedAd.show(puzzles.this, adCallback);
        }
        else {
            // Silent fallback: the dialog that called this has already been dismissed.
            Log.d("TAG", "The rewarded ad wasn't loaded yet.");
        }
    }

    /**
     * Plays the rewarded ad for a solution. It runs only after a hint has been shown, and it uses
     * the same single rewardedAd as the hint video.
     */
    public void mostrarVideoSolucion(){
        // A hint has not been shown yet in this activity, so the solution ad is never offered.
        if(videoPista == 0){
            primeroPista();
        }
        else{
            if (rewardedAd.isLoaded()) {
                RewardedAdCallback adCallback = new RewardedAdCallback() {
                    @Override
                    public void onRewardedAdOpened() {
                    }

                    @Override
                    public void onRewardedAdClosed() {
                        cargarVideoBonificado();
                    }

                    @Override
                    public void onUserEarnedReward(final RewardItem reward) {
                        // The solution appears only when the reward is earned. Closing the ad
                        // early just triggers cargarVideoBonificado.
                        mostrarSolucion();
                        cargarVideoBonificado();
                    }

                    @Override
                    public void onRewardedAdFailedToShow(int errorCode) {
                    }
                };
                rewardedAd.show(puzzles.this, adCallback);
            }
            else {
                Log.d("TAG", "The rewarded ad wasn't loaded yet.");
            }
        }
    }

    /**
     * Shows the interstitial only if it has finished loading. Otherwise it just logs, so callers
     * cannot tell whether anything appeared. mInterstitialAd must be assigned before this is
     * called.
     */
    public void mostrarIntersicial(){
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        } else {
            Log.d("TAG", "The interstitial wasn't loaded yet.");
        }
    }

    /**
     * Shows the hint for pantallaCargada in a dialog with a single accept button. It is called
     * from the reward callback, and the dialog it returns is already showing.
     */
    public AlertDialog mostrarPista(){
        AlertDialog.Builder mostrarPista = new AlertDialog.Builder(this);
        // Get the layout inflater
        LayoutInflater inflater = getLayoutInflater();
        // Inflate and set the layout for the dialog
        // Pass null as the parent view because its going in the dialog layout
        View vistaMensaje = inflater.inflate(R.layout.mostrar_pista, null);
        mostrarPista.setView(vistaMensaje);

        Button bAceptarPista = (Button) vistaMensaje.findViewById(R.id.bAceptarPista);
        TextView tPista = (TextView) vistaMensaje.findViewById(R.id.tPista);
        final AlertDialog alertDialog = mostrarPista.create();
        // Set before the level switch, so the solution unlocks for any level, including ones with
        // no hint entry below.
        videoPista = 1;

        // Each level gets either a text hint or a background drawable, never both. For drawable
        // levels, setBackgroundResource leaves whatever text the layout already has in tPista. A
        // level outside 1 to 120 leaves tPista as inflated.
        if(pantallaCargada == 1){
            tPista.setText("+");
        }
        else if(pantallaCargada == 2){
            tPista.setText("x");
        }
        else if(pantallaCargada == 3){
            tPista.setText("A x B = ?");
        }
        else if(pantallaCargada == 4){
            tPista.setText("O = 2");
        }
        else if(pantallaCargada == 5){
            tPista.setBackgroundResource(R.drawable.pistanivel5);
        }
        else if(pantallaCargada == 6){
            tPista.setText("x");
        }
        else if(pantallaCargada == 7){
            tPista.setText("+ 1");
        }
        else if(pantallaCargada == 8){
            tPista.setText("+1");
        }
        else if(pantallaCargada == 9){
            tPista.setBackgroundResource(R.drawable.pista9);
        }
        else if(pantallaCargada == 10){
            tPista.setText("+");
        }
        else if(pantallaCargada == 11){
            tPista.setText("A + B");
        }
        else if(pantallaCargada == 12){
            tPista.setText("12");
        }
        else if(pantallaCargada == 13){
            tPista.setBackgroundResource(R.drawable.pista13);
        }
        else if(pantallaCargada == 14){
            tPista.setText("x +");
        }
        else if(pantallaCargada == 15){
            tPista.setText("x2 -");
        }
        else if(pantallaCargada == 16){
            tPista.setText("15");
        }
        else if(pantallaCargada == 17){
            tPista.setText("x");
        }
        else if(pantallaCargada == 18){
            tPista.setText("+");
        }
        else if(pantallaCargada == 19){
            tPista.setText("O = 1");
        }
        else if(pantallaCargada == 20){
            tPista.setText("7 x ?");
        }
        else if(pantallaCargada == 21){
            tPista.setText("+  x");
        }
        else if(pantallaCargada == 22){
            tPista.setText("+2");
        }
        else if(pantallaCargada == 23){
            tPista.setText("+");
        }
        else if(pantallaCargada == 24){
            tPista.setText("x");
        }
        else if(pantallaCargada == 25){
            tPista.setBackgroundResource(R.drawable.pista25);
        }
        else if(pantallaCargada == 26){
            tPista.setText("15");
        }
        else if(pantallaCargada == 27){
            tPista.setText("x  +");
        }
        else if(pantallaCargada == 28){
            tPista.setText("x ?");
        }
        else if(pantallaCargada == 29){
            tPista.setText("O = 7");
        }
        else if(pantallaCargada == 30){
            tPista.setText("+  /");
        }
        else if(pantallaCargada == 31){
            tPista.setText("15");
        }
        else if(pantallaCargada == 32){
            tPista.setText("+  /");
        }
        else if(pantallaCargada == 33){
            tPista.setBackgroundResource(R.drawable.pista33);
        }
        else if(pantallaCargada == 34){
            tPista.setText("20");
        }
        else if(pantallaCargada == 35){
            tPista.setBackgroundResource(R.drawable.pista35);
        }
        else if(pantallaCargada == 36){
            tPista.setText("+");
        }
        else if(pantallaCargada == 37){
            tPista.setText("x  +");
        }
        else if(pantallaCargada == 38){
            tPista.setText("+  -");
        }
        else if(pantallaCargada == 39){
            tPista.setBackgroundResource(R.drawable.pista39);
        }
        else if(pantallaCargada == 40){
            tPista.setText("x  +");
        }
        else if(pantallaCargada == 41){
            tPista.setText("+");
        }
        else if(pantallaCargada == 42){
            tPista.setText("- x");
        }
        else if(pantallaCargada == 43){
            tPista.setText("-");
        }
        else if(pantallaCargada == 44){
            tPista.setText("+ / +");
        }
        else if(pantallaCargada == 45){
            tPista.setText("49");
        }
        else if(pantallaCargada == 46){
            tPista.setText("6");
        }
        else if(pantallaCargada == 47){
            tPista.setText("+ -");
        }
        else if(pantallaCargada == 48){
            tPista.setBackgroundResource(R.drawable.pista48);
        }
        else if(pantallaCargada == 49){
            tPista.setText("15");
        }
        else if(pantallaCargada == 50){
            tPista.setBackgroundResource(R.drawable.pista50);
        }
        else if(pantallaCargada == 51){
            tPista.setText("24");
        }
        else if(pantallaCargada == 52){
            tPista.setText("x + +");
        }
        else if(pantallaCargada == 53){
            tPista.setBackgroundResource(R.drawable.pista53);
        }
        else if(pantallaCargada == 54){
            tPista.setBackgroundResource(R.drawable.pista54);
        }
        else if(pantallaCargada == 55){
            tPista.setText("x ? -");
        }
        else if(pantallaCargada == 56){
            tPista.setText("+ -");
        }
        else if(pantallaCargada == 57){
            tPista.setBackgroundResource(R.drawable.pista57);
        }
        else if(pantallaCargada == 58){
            tPista.setBackgroundResource(R.drawable.pista58);
        }
        else if(pantallaCargada == 59){
            tPista.setText("+");
        }
        else if(pantallaCargada == 60){
            tPista.setText("x");
        }
        else if(pantallaCargada == 61){
            tPista.setText("- +");
        }
        else if(pantallaCargada == 62){
            tPista.setText("+");
        }
        else if(pantallaCargada == 63){
            tPista.setText("+");
        }
        else if(pantallaCargada == 64){
            tPista.setText("+2");
        }
        else if(pantallaCargada == 65){
            tPista.setBackgroundResource(R.drawable.pista65);
        }
        else if(pantallaCargada == 66){
            tPista.setBackgroundResource(R.drawable.pista66);
        }
        else if(pantallaCargada == 67){
            tPista.setText("+2");
        }
        else if(pantallaCargada == 68){
            tPista.setText("+2");
        }
        else if(pantallaCargada == 69){
            tPista.setBackgroundResource(R.drawable.pista69);
        }
        else if(pantallaCargada == 70){
            tPista.setText("+");
        }
        else if(pantallaCargada == 71){
            tPista.setText("-");
        }
        else if(pantallaCargada == 72){
            tPista.setText("x + +");
        }
        else if(pantallaCargada == 73){
            tPista.setBackgroundResource(R.drawable.pista73);
        }
        else if(pantallaCargada == 74){
            tPista.setBackgroundResource(R.drawable.pista74);
        }
        else if(pantallaCargada == 75){
            tPista.setBackgroundResource(R.drawable.pista75);
        }
        else if(pantallaCargada == 76){
            tPista.setBackgroundResource(R.drawable.pista76);
        }
        else if(pantallaCargada == 77){
            tPista.setBackgroundResource(R.drawable.pista77);
        }
        else if(pantallaCargada == 78){
            tPista.setBackgroundResource(R.drawable.pista78);
        }
        else if(pantallaCargada == 79){
            tPista.setText("+2");
        }
        else if(pantallaCargada == 80){
            tPista.setBackgroundResource(R.drawable.pista80);
        }
        else if(pantallaCargada == 81){
            tPista.setText("x");
        }
        else if(pantallaCargada == 82){
            tPista.setBackgroundResource(R.drawable.pista82);
        }
        else if(pantallaCargada == 83){
            tPista.setBackgroundResource(R.drawable.pista83);
        }
        else if(pantallaCargada == 84){
            tPista.setBackgroundResource(R.drawable.pista84);
        }
        else if(pantallaCargada == 85){
            tPista.setText("+ x");
        }
        else if(pantallaCargada == 86){
            tPista.setText("+");
        }
        else if(pantallaCargada == 87){
            tPista.setText("x");
        }
        else if(pantallaCargada == 88){
            tPista.setText("+");
        }
        else if(pantallaCargada == 89){
            tPista.setBackgroundResource(R.drawable.pista89);
        }
        else if(pantallaCargada == 90){
            tPista.setBackgroundResource(R.drawable.pista90);
        }
        else if(pantallaCargada == 91){
            tPista.setText("- x");
        }
        else if(pantallaCargada == 92){
            tPista.setText("/ +");
        }
        else if(pantallaCargada == 93){
            tPista.setBackgroundResource(R.drawable.pista93);
        }
        else if(pantallaCargada == 94){
            tPista.setText("x...?");
        }
        else if(pantallaCargada == 95){
            tPista.setText("+");
        }
        else if(pantallaCargada == 96){
            tPista.setText("x");
        }
        else if(pantallaCargada == 97){
            tPista.setBackgroundResource(R.drawable.pista97);
        }
        else if(pantallaCargada == 98){
            tPista.setText(" x = + ");
        }
        else if(pantallaCargada == 99){
            tPista.setText("+ 2");
        }
        else if(pantallaCargada == 100){
            tPista.setText(" - ");
        }
        else if(pantallaCargada == 101){
            tPista.setText("x");
        }
        else if(pantallaCargada == 102){
            tPista.setText("+");
        }
        else if(pantallaCargada == 103){
            tPista.setBackgroundResource(R.drawable.pista103);
        }
        else if(pantallaCargada == 104){
            tPista.setBackgroundResource(R.drawable.pista104);
        }
        else if(pantallaCargada == 105){
            tPista.setBackgroundResource(R.drawable.pista105);
        }
        else if(pantallaCargada == 106){
            tPista.setBackgroundResource(R.drawable.pista106);
        }
        else if(pantallaCargada == 107){
            tPista.setText("+");
        }
        else if(pantallaCargada == 108){
            tPista.setText("x +");
        }
        else if(pantallaCargada == 109){
            tPista.setText("x");
        }
        else if(pantallaCargada == 110){
            tPista.setBackgroundResource(R.drawable.pista110);
        }
        else if(pantallaCargada == 111){
            tPista.setBackgroundResource(R.drawable.pista111);
        }
        else if(pantallaCargada == 112){
            tPista.setText("+");
        }
        else if(pantallaCargada == 113){
            tPista.setBackgroundResource(R.drawable.pista113);
        }
        else if(pantallaCargada == 114){
            tPista.setText("-  +");
        }
        else if(pantallaCargada == 115){
            tPista.setText("x  +");
        }
        else if(pantallaCargada == 116){
            tPista.setText("30");
        }
        else if(pantallaCargada == 117){
            tPista.setBackgroundResource(R.drawable.pista117);
        }
        else if(pantallaCargada == 118){
            tPista.setBackgroundResource(R.drawable.pista118);
        }
        else if(pantallaCargada == 119){
            tPista.setBackgroundResource(R.drawable.pista119);
        }
        else if(pantallaCargada == 120){
            tPista.setBackgroundResource(R.drawable.pista120);
        }

        // Accepting only closes the dialog. videoPista stays 1, so the solution stays unlocked.
        bAceptarPista.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });

        alertDialog.show();
        return alertDialog;
    }
}
