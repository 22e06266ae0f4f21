package solrivio.logimathics;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

/**
 * Puzzle screen that tracks the current level in pantallaCargada and whether the rating prompt was
 * accepted in valorado. It shows solution and hint dialogs and moves on to the next level.
 */
public class puzzles extends AppCompatActivity {
    private RewardedAd rewardedAd;
    /**
     * This is 0 until the positive rating button is pressed, and only that button sets it to 1.
     * Declining leaves it at 0, so valoranos asks again on every later call.
     */
    int valorado =0;
    /**
     * This holds the current level number, and valoranos only ever increases it by one.
     * mostrarSolucion only handles 1 to 120; any other value, including the starting 0, shows the
     * dialog with the TextView exactly as inflated.
     */
    int pantallaCargada=0;
    //Methods
    public AlertDialog mostrarSolucion(){
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(puzzles.this);
        View layoutView = getLayoutInflater().inflate(R.layout.mostrar_solucion, null);
        dialogBuilder.setView(layoutView);

        Button AceptarPista = (Button) layoutView.findViewById(R.id.bAceptarPista);
        TextView texto = (TextView) layoutView.findViewById(R.id.tPista);

        // The dialog is created before the button listener is set so the listener can capture this
        // final reference and dismiss it.
        final AlertDialog alertDialog = dialogBuilder.create();
        //Level 1 to 20 -> Pictures
        if (pantallaCargada == 1){
            texto.setBackgroundResource(R.drawable.sol1);
        }else if (pantallaCargada == 2){
            texto.setBackgroundResource(R.drawable.sol2);
        }else if (pantallaCargada == 3){
            texto.setBackgroundResource(R.drawable.sol3);
        }else if (pantallaCargada == 4){
            texto.setBackgroundResource(R.drawable.sol4);
        }else if (pantallaCargada == 5){
            texto.setBackgroundResource(R.drawable.sol5);
        }else if (pantallaCargada == 6){
            texto.setBackgroundResource(R.drawable.sol6);
        }else if (pantallaCargada == 7){
            texto.setBackgroundResource(R.drawable.sol7);
        }else if (pantallaCargada == 8){
            texto.setBackgroundResource(R.drawable.sol8);
        }else if (pantallaCargada == 9){
            texto.setBackgroundResource(R.drawable.sol9);
        }else if (pantallaCargada == 10){
            texto.setBackgroundResource(R.drawable.sol10);
        }else if (pantallaCargada == 11){
            texto.setBackgroundResource(R.drawable.sol11);
        }else if (pantallaCargada == 12){
            texto.setBackgroundResource(R.drawable.sol12);
        }else if (pantallaCargada == 13){
            texto.setBackgroundResource(R.drawable.sol13);
        }else if (pantallaCargada == 14){
            texto.setBackgroundResource(R.drawable.sol14);
        }else if (pantallaCargada == 15){
            texto.setBackgroundResource(R.drawable.sol15);
        }else if (pantallaCargada == 16){
            texto.setBackgroundResource(R.drawable.sol16);
        }else if (pantallaCargada == 17){
            texto.setBackgroundResource(R.drawable.sol17);
        }else if (pantallaCargada == 18){
            texto.setBackgroundResource(R.drawable.sol18);
        }else if (pantallaCargada == 19){
            texto.setBackgroundResource(R.drawable.sol19);
        }else if (pantallaCargada == 20){
            texto.setBackgroundResource(R.drawable.sol20);
        }
        //From 21-100 -> Answer Num (some levels use a picture)
        else if (pantallaCargada == 21){
            texto.setText("44");
        }

        else if (pantallaCargada == 22){
            texto.setBackgroundResource(R.drawable.solucion22);
        }

        else if (pantallaCargada == 23){
            texto.setText("65");
        }

        else if (pantallaCargada == 24){
            texto.setText("9");
        }

        else if (pantallaCargada == 25){
            texto.setText("8");
        }

        else if (pantallaCargada == 26){
            texto.setText("2");
        }

        else if (pantallaCargada == 27){
            texto.setText("23");
        }

        else if (pantallaCargada == 28){
            texto.setText("81");
        }

        else if (pantallaCargada == 29){
            texto.setText("11");
        }

        else if (pantallaCargada == 30){
            texto.setText("1");
        }
        else if (pantallaCargada == 31){
            texto.setBackgroundResource(R.drawable.solucion31);
        }
        else if (pantallaCargada == 32){
            texto.setText("2");
        }
        else if (pantallaCargada == 33){
            texto.setText("49");
        }
        else if (pantallaCargada == 34){
            texto.setText("2");
        }
        else if (pantallaCargada == 35){
            texto.setText("9");
        }
        else if (pantallaCargada == 36){
            texto.setText("17");
        }
        else if (pantallaCargada == 37){
            texto.setText("40");
        }
        else if (pantallaCargada == 38){
            texto.setBackgroundResource(R.drawable.solucion38);
        }
        else if (pantallaCargada == 39){
            texto.setText("2");
        }
        else if (pantallaCargada == 40){
            texto.setText("3");
        }
        else if (pantallaCargada == 41){
            texto.setText("67");
        }
        else if (pantallaCargada == 42){
            texto.setText("36");
        }
        else if (pantallaCargada == 43){
            texto.setText("3");
        }
        else if (pantallaCargada == 44){
            texto.setText("45");
        }
        else if (pantallaCargada == 45){
            texto.setText("21");
        }
        else if (pantallaCargada == 46){
            texto.setText("11");
        }
        else if (pantallaCargada == 47){
            texto.setBackgroundResource(R.drawable.solucion47);
        }
        else if (pantallaCargada == 48){
            texto.setText("25");
        }
        else if (pantallaCargada == 49){
            texto.setText("8");
        }
        else if (pantallaCargada == 50){
            texto.setBackgroundResource(R.drawable.solucion50);
        }
        else if (pantallaCargada == 51){
            texto.setText("2");
        }
        else if (pantallaCargada == 52){
            texto.setText("6");
        }
        else if (pantallaCargada == 53){
            texto.setText("11");
        }
        else if (pantallaCargada == 54){
            texto.setText("149");
        }
        else if (pantallaCargada == 55){
            texto.setText("23");
        }
        else if (pantallaCargada == 56){
            texto.setText("11");
        }
        else if (pantallaCargada == 57){
            texto.setText("11");
        }
        else if (pantallaCargada == 58){
            texto.setText("2");
        }
        else if (pantallaCargada == 59){
            texto.setText("33");
        }
        else if (pantallaCargada == 60){
            texto.setText("21");
        }
        else if (pantallaCargada == 61){
            texto.setText("79");
        }
        else if (pantallaCargada == 62){
            texto.setText("15");
        }
        else if (pantallaCargada == 63){
            texto.setText("56");
        }
        else if (pantallaCargada == 64){
            texto.setText("4");
        }
        else if (pantallaCargada == 65){
            texto.setText("24");
        }
        else if (pantallaCargada == 66){
            texto.setText("40");
        }
        else if (pantallaCargada == 67){
            texto.setBackgroundResource(R.drawable.solucion67);
        }
        else if (pantallaCargada == 68){
            texto.setText("0");
        }
        else if (pantallaCargada == 69){
            texto.setText("56");
        }
        else if (pantallaCargada == 70){
            texto.setText("18");
        }
        else if (pantallaCargada == 71){
            texto.setText("8");
        }
        else if (pantallaCargada == 72){
            texto.setText("12");
        }
        else if (pantallaCargada == 73){
            texto.setText("54");
        }
        else if (pantallaCargada == 74){
            texto.setText("40");
        }
        else if (pantallaCargada == 75){
            texto.setText("16");
        }
        else if (pantallaCargada == 76){
            texto.setBackgroundResource(R.drawable.solucion76);
        }
        else if (pantallaCargada == 77){
            texto.setText("29");
        }
        else if (pantallaCargada == 78){
            texto.setText("65");
        }
        else if (pantallaCargada == 79){
            texto.setText("41");
        }
        else if (pantallaCargada == 80){
            texto.setText("20");
        }
        else if (pantallaCargada == 81){
            texto.setText("30");
        }
        else if (pantallaCargada == 82){
            texto.setText("25");
        }
        else if (pantallaCargada == 83){
            texto.setText("10");
        }
        else if (pantallaCargada == 84){
            texto.setText("29");
        }
        else if (pantallaCargada == 85){
            texto.setBackgroundResource(R.drawable.solucion85);
        }
        else if (pantallaCargada == 86){
            texto.setText("23");
        }
        else if (pantallaCargada == 87){
            texto.setText("22");
        }
        else if (pantallaCargada == 88){
            texto.setText("11");
        }
        else if (pantallaCargada == 89){
            texto.setText("58");
        }
        else if (pantallaCargada == 90){
            texto.setText("6");
        }
        else if (pantallaCargada == 91){
            texto.setText("34");
        }
        else if (pantallaCargada == 92){
            texto.setText("6");
        }
        else if (pantallaCargada == 93){
            texto.setText("110");
        }
        else if (pantallaCargada == 94){
            texto.setText("324");
        }
        else if (pantallaCargada == 95){
            texto.setText("15");
        }
        else if (pantallaCargada == 96){
            texto.setText("48");
        }
        else if (pantallaCargada == 97){
            texto.setBackgroundResource(R.drawable.solucion97);
        }
        else if (pantallaCargada == 98){
            texto.setText("11");
        }
        else if (pantallaCargada == 99){
            texto.setBackgroundResource(R.drawable.solucion99);
        }
        else if (pantallaCargada == 100){
            texto.setText("49");
        }
        //From 101 on -> Pictures
        else if (pantallaCargada == 101){
            texto.setBackgroundResource(R.drawable.sol101);
        }

        else if (pantallaCargada == 102){
            texto.setBackgroundResource(R.drawable.sol102);
        }

        else if (pantallaCargada == 103){
            texto.setBackgroundResource(R.drawable.sol103);
        }

        else if (pantallaCargada == 104){
            texto.setBackgroundResource(R.drawable.sol104);
        }

        else if (pantallaCargada == 105){
            texto.setBackgroundResource(R.drawable.sol105);
        }

        else if (pantallaCargada == 106){
            texto.setBackgroundResource(R.drawable.sol106);
        }

        else if (pantallaCargada == 107){
            texto.setBackgroundResource(R.drawable.sol107);
        }

        else if (pantallaCargada == 108){
            texto.setBackgroundResource(R.drawable.sol108);
        }
        else if (pantallaCargada == 109){
            texto.setBackgroundResource(R.drawable.sol109);
        }

        else if (pantallaCargada == 110){
            texto.setBackgroundResource(R.drawable.sol110);
        }

        else if (pantallaCargada == 111){
            texto.setBackgroundResource(R.drawable.sol111);
        }

        else if (pantallaCargada == 112){
            texto.setBackgroundResource(R.drawable.sol112);
        }

        else if (pantallaCargada == 113){
            texto.setBackgroundResource(R.drawable.sol113);
        }

        else if (pantallaCargada == 114){
            texto.setBackgroundResource(R.drawable.sol114);
        }

        else if (pantallaCargada == 115){
            texto.setBackgroundResource(R.drawable.sol115);
        }

        else if (pantallaCargada == 116){
            texto.setBackgroundResource(R.drawable.sol116);
        }

        else if (pantallaCargada == 117){
            texto.setBackgroundResource(R.drawable.sol117);
        }

        else if (pantallaCargada == 118){
            texto.setBackgroundResource(R.drawable.sol118);
        }

        else if (pantallaCargada == 119){
            texto.setBackgroundResource(R.drawable.sol119);
        }

        else if (pantallaCargada == 120) {
            texto.setBackgroundResource(R.drawable.sol120);
        }
        // Only this button closes the dialog from inside. The returned reference is the other way
        // to close it.
        AceptarPista.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        alertDialog.show();
        return alertDialog;
    }
    /**
     * Shows a fixed hint string from resources. Unlike mostrarSolucion, the text does not depend
     * on the level.
     */
    public AlertDialog primeroPista(){
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(puzzles.this);
        View layoutView = getLayoutInflater().inflate(R.layout.primero_pista, null);
        dialogBuilder.setView(layoutView);

        Button AceptarPista = (Button) layoutView.findViewById(R.id.bAceptarPista);
        TextView texto = (TextView) layoutView.findViewById(R.id.tPista);


        // The dialog is created before the listener is set for the same reason as in
        // mostrarSolucion: the listener needs the final reference.
        final AlertDialog alertDialog = dialogBuilder.create();

            texto.setText(R.string.primeroPista);

        AceptarPista.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        alertDialog.show();
        return alertDialog;
    }
    //Rewarded Video
    public RewardedAd cargarVideoBonificado(){
        rewardedAd = new RewardedAd(this,
                "ca-app-pub-0000000000000000/0000000000");
        RewardedAdLoadCallback adLoadCallback = new RewardedAdLoadCallback() {
            @Override
            public void onRewardedAdLoaded() {

            }

            @Override
            public void onRewardedAdFailedToLoad(int errorCode) {

            }
        };
        // Loading is asynchronous, so the returned ad is generally not loaded yet when this method
        // returns. The callbacks above take no action on success or failure.
        rewardedAd.loadAd(new AdRequest.Builder().build(), adLoadCallback);
        return rewardedAd;
    }
    /**
     * Opens the end screen without a transition animation. It then finishes this activity so Back
     * does not return to the puzzles.
     */
    public void finJuego(){

        Intent intent = new Intent(this, Finjuego.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(intent);
        this.finish();
    }
    /**
     * Moves to the next level. While valorado is 0 it first asks the player to rate; after
     * acceptance it advances directly. Values other than 0 and 1 do nothing, but the shown code
     * only ever sets those two.
     */
    public void valoranos(){
        if (valorado == 0){
            AlertDialog.Builder emergente = new AlertDialog.Builder(this);
            // Making the dialog non-cancelable forces one of the two buttons. Both buttons advance
            // the level, so the level always moves on once the prompt appears.
            emergente.setMessage(R.string.valorar).setCancelable(false)
                    .setPositiveButton(R.string.ir_valorar, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            // The flag is set before advancing so later calls skip the prompt.
                            valorado = 1;
                            // The increment must come before cargarNivel so the load sees the new
                            // level number. The same order applies in the other two branches.
                            pantallaCargada++;
                            cargarNivel();
                            dialog.cancel();
                            //Quiero que abra tb el enlace para valorar
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=solrivio.logimathics")));

                        }
                    })
                    .setNegativeButton(R.string.no_ir_valorar, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            // Declining still advances the level but leaves valorado at 0.
                            pantallaCargada++;
                            cargarNivel();
                            dialog.cancel();
                        }
                    });
            //Creo la emergente y la muestro
            emergente.create();
            emergente.show();
        }else if (valorado == 1){
            pantallaCargada++;
            cargarNivel();
        }
    }
}
