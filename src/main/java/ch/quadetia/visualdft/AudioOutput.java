package ch.quadetia.visualdft;

import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Clip;
import javax.sound.sampled.DataLine;
import javax.sound.sampled.LineUnavailableException;

/**
 * This class constructs an interface to the audio system
 * 
 * 
 * 
 */

class AudioOutput {

    byte[] soundByteArray; // array for bytes written to the clip

    private AudioFormat format; // Audio format object
    
    private Clip clip;

    private AudioButtonPanel audioButtonPanel; // hook to media buttons
                                                // located in audiobuttonPanel

    private double volume; // value needed for volume adjustments

    // constructor of this class
    public AudioOutput() {
        // 4410 bytes hold 2205 16-bit samples. That is five periods of 441 samples (882 bytes
        // each), or 0.05 s at 44100 Hz.
        soundByteArray = new byte[4410];
        // The format is signed 16-bit mono, little-endian, matching setSample's low-byte-first
        // writes.
        format = new AudioFormat(44100,    //sampleRate 
        		16,      //sampleSizeInBits
        		1,       //channels 
        		true,    //signed
        		false); //bigendian
        clip = null;
        audioButtonPanel = null;
        volume = 100.0d;
    }

    // for check if possible,grab audio line and open it for later playing
    public void obtainAndOpenLine() {
         // The buttons start enabled, and each failing step below disables them again.
         enableAudio();
         DataLine.Info info = new DataLine.Info(Clip.class, format);
         // check if available line (driver and audio card) exist
         if (!AudioSystem.isLineSupported(info)) {
             disableAudio();
         }
         try {
             clip = (Clip) AudioSystem.getLine(info);
         } catch (Exception ex) {
             // if someone else already has the line, you should handle this
             // error
             disableAudio();
         }

         try {
             // All 4410 bytes (2205 frames, five whole periods) are loaded.
             clip.open(format, soundByteArray, 0, soundByteArray.length);
         } catch (Exception e) {
         disableAudio();
         }
         
    }// obtainAndOpenLine

    public void setVolume(double newvolume) {
        volume = newvolume;
    }

    // write the sample as 16 bit little endian value at position 'pos'
    // of each of the five periods held in soundByteArray
    public void setSample(double value, int pos) {
        // A sample of 1.0 at volume 100 gives 27000, within the 16-bit range of ±32767. Larger
        // products keep only their low 16 bits when stored, so they wrap around.
        int amplitude = (int) (value * 270 * volume);

        // The low byte is written first for little-endian. The arithmetic >> 8 keeps the sign in
        // the high byte.
        soundByteArray[0 + (2 * pos) + 0] = (byte) (amplitude & 0xFF);
        soundByteArray[1 + (2 * pos) + 0] = (byte) (amplitude >> 8);
        // Offsets of 882, 1764, 2646 and 3528 bytes copy the same sample into each of the five
        // periods.
        soundByteArray[0 + (2 * pos) + 882] = (byte) (amplitude & 0xFF);
        soundByteArray[1 + (2 * pos) + 882] = (byte) (amplitude >> 8);
        soundByteArray[0 + (2 * pos) + 1764] = (byte) (amplitude & 0xFF);
        soundByteArray[1 + (2 * pos) + 1764] = (byte) (amplitude >> 8);
        soundByteArray[0 + (2 * pos) + 2646] = (byte) (amplitude & 0xFF);
        soundByteArray[1 + (2 * pos) + 2646] = (byte) (amplitude >> 8);
        soundByteArray[0 + (2 * pos) + 3528] = (byte) (amplitude & 0xFF);
        soundByteArray[1 + (2 * pos) + 3528] = (byte) (amplitude >> 8);
    }

    // reopen the clip with the current samples and loop it

    public void playSound() { 
      try {
        // A Clip loads its data when opened, so it is reopened to pick up samples changed since
        // the last open.
        clip.close();
        clip.open(format, soundByteArray, 0, soundByteArray.length);
        } catch (Exception e) {
            disableAudio();
        }
    	// The clip plays once plus 40 repeats: 41 × 2205 frames ≈ 2.05 s at 44100 Hz.
    	clip.loop(40);    
    }

    // stop immediately
    public void stopSound() {
        // The clip stays open, and playSound reopens it anyway.
        clip.stop();
    }

    public void setAudioErrorChannel(AudioButtonPanel mediabuttons) {
        audioButtonPanel = mediabuttons;
    }

    public void enableAudio() {
        audioButtonPanel.enableAudioButtons();
    }

    public void disableAudio() {
        audioButtonPanel.disableAudioButtons();
    }

}// end class definition
