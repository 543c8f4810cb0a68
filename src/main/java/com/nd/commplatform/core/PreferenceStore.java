/*
 * Holds login-related settings and a timestamp mark, and persists them as a flat XML file under
 * ndcommplatform/preference on external storage. load reads the file into the fields, the setters
 * change them only in memory, and save writes all of them back at once. The static isMarkExpired
 * and updateMarkTime each work on a fresh instance bound to config.xml. updateMarkTime loads
 * before saving so the other settings are kept. Both load and save return false when external
 * storage is not mounted.
 */
package com.nd.commplatform.core;

import android.os.Environment;
import android.util.Xml;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.StringWriter;
import java.net.URLDecoder;
import java.net.URLEncoder;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;
import org.xmlpull.v1.XmlSerializer;

public class PreferenceStore 
{
	/**
	 * File name within the preference directory; null selects config.xml.
	 */
	protected String		configName;
	protected String     	userName;
	protected String     	autoLoginSign;
	protected boolean    	autoLogin;
	protected boolean    	savePassword;
	protected String     	simNum;
	/**
	 * Milliseconds since the epoch; 0 means no mark has been set.
	 */
	protected long     		markTime;
	
	
	private static final String PREFERENCE_DIR    	= "ndcommplatform/preference";
	private static final String CONFIG_FILE  		 = "config.xml";
	private static final String CONFIG_TAG   		 = "config";
	private static final String USER_NAME_KEY 		 = "userName";
	private static final String AUTO_LOGIN_SIGN_KEY	 = "autoLoginSign";
	private static final String AUTO_LOGIN_KEY    	 = "autoLogin";
	private static final String SAVE_PASSWORD_KEY    = "isSavePassword";
	private static final String SIM_NUM_KEY    		 = "simNum";
	private static final String MARK_TIME_KEY    	 = "markTime";
	
	
	public PreferenceStore(String configName){
		this.configName = configName;
		userName = "";
		autoLoginSign = "";
		autoLogin = false;
		savePassword = false;
		simNum = "";
		markTime = 0L;
	}
	
	
	public static boolean isMarkExpired(){
		PreferenceStore ps = new PreferenceStore(null);	
		ps.load();
		boolean expired = false;
		if(0!=ps.markTime){
			long now = System.currentTimeMillis();
			// Expired means more than one full day has passed. A mark 25 hours old is expired, one
			// 23 hours old is not, and a mark in the future never is.
			if( (now>ps.markTime) && (now-ps.markTime)>(24*60*60*1000) ){//1天
				expired = true;
			}
		}
		return expired;
	}
	public static void updateMarkTime(){
		PreferenceStore ps = new PreferenceStore(null);
		ps.load();
		ps.markTime = System.currentTimeMillis();
		ps.save();
	}
	private String getConfigFilePath(){	
		String rootDir=Environment.getExternalStorageDirectory().getPath();
		if(rootDir == null || rootDir.equals("")){
			rootDir = "/sdcard";
		}
		File dir = new File(rootDir+File.separator+PREFERENCE_DIR);
		// Creates the directory as a side effect, so every path lookup makes sure it exists.
		dir.mkdirs();
		return dir.getPath()+File.separator +(configName==null? CONFIG_FILE : configName)  ;
	}
	public String getUserName(){
		return userName;
	}
	public boolean setSimNum(String newSimNum){
		simNum = newSimNum;
		return true;
	}
	public boolean setAutoLogin(boolean auto){
		autoLogin = auto;
		return true;
	}
	
	public boolean save(){
		if(!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)){
			return false;
		}
		XmlSerializer serializer = Xml.newSerializer();
		StringWriter writer = new StringWriter();
		try {
			serializer.setOutput(writer);
			serializer.startDocument("UTF-8", true);
			serializer.startTag("", CONFIG_TAG);
			
			serializer.startTag("", USER_NAME_KEY);
			// Only the user name is URL-encoded; the other strings are written as they are. A null
			// userName makes URLEncoder throw, and the catch below turns that into false.
			serializer.text( URLEncoder.encode(userName) );
			serializer.endTag("", USER_NAME_KEY);
			
			serializer.startTag("", AUTO_LOGIN_SIGN_KEY);
			serializer.text( autoLoginSign );
			serializer.endTag("", AUTO_LOGIN_SIGN_KEY);
			
			serializer.startTag("", AUTO_LOGIN_KEY);
			// Booleans are stored as "1" or "0", the form that load reads back.
			serializer.text( autoLogin ? "1" : "0");
			serializer.endTag("",AUTO_LOGIN_KEY);
			
			serializer.startTag("", SAVE_PASSWORD_KEY);
			serializer.text( savePassword ? "1" : "0");
			serializer.endTag("",SAVE_PASSWORD_KEY);
			
			serializer.startTag("", SIM_NUM_KEY);
			serializer.text(simNum);
			serializer.endTag("",SIM_NUM_KEY);
			
			serializer.startTag("", MARK_TIME_KEY);
			serializer.text(markTime+"");
			serializer.endTag("",MARK_TIME_KEY);
			
			serializer.endTag("", CONFIG_TAG);
			serializer.endDocument();
			String result = writer.toString();
			
			// The file is overwritten, not appended to.
			FileOutputStream fos = new FileOutputStream(getConfigFilePath());
			OutputStreamWriter osr = new OutputStreamWriter(fos);
			osr.write(result);
			osr.close();
			fos.close();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
			return false;
		} catch (IllegalStateException e) {
			e.printStackTrace();
			return false;
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			return false;
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		} catch (Exception e) {// unknown exception
			e.printStackTrace();
			return false;
		}

		return true;

	}
	public boolean setAutoLoginSign(String name){
		autoLoginSign = name;
		return true;
	}
	public boolean setSavePassword(boolean save){
		savePassword = save;
		return true;
	}
	public boolean setUserName(String name){
		userName = name;
		return true;
	}
	public String getAutoLoginSign(){
		return autoLoginSign;
	}
	public String getSimNum(){
		return simNum;
	}
	public boolean isSavePassword(){
		return savePassword;
	}
	public boolean isAutoLogin(){
		return autoLogin;
	}
	public boolean load(){
		if(!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)){
			return false;
		}
		String filePath = getConfigFilePath();
		File file = new File(filePath);
		// Without a file the constructor defaults stay in place and false is returned.
		if(!file.exists()){
			return false;
		}
		try {
			DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
			try {
				// refuse DOCTYPE declarations so no external entity is resolved
				f.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
			} catch (ParserConfigurationException unsupported) {
				// parser does not know the feature; keep its defaults
			}

			DocumentBuilder builder = f.newDocumentBuilder();
			Document doc = builder.parse(file);
			Element element = doc.getDocumentElement();
			NodeList nodes =  element.getChildNodes();
			int length = nodes.getLength();
			// Tags are matched case-insensitively, unknown tags are skipped, and a tag that
			// appears twice leaves the later value.
			for(int count = 0; count< length; count++){
				Node node = nodes.item(count);
				if(node.getNodeType() == Node.ELEMENT_NODE){
					Element ekyvalue = (Element)node;
					// An empty element has no child, so that field keeps its current value.
					if(ekyvalue.getFirstChild() == null){
						continue;
					}
					String key = ekyvalue.getNodeName();
					// Only the first child's text is read.
					String value = ekyvalue.getFirstChild().getNodeValue();
					if(value == null){
						value = "";
					}
					if(key.equalsIgnoreCase(USER_NAME_KEY)){
						// Reverses the URL encoding applied in save.
						userName = URLDecoder.decode(value);
					}else if(key.equalsIgnoreCase(AUTO_LOGIN_SIGN_KEY)){
						autoLoginSign = value;
					}else if(key.equalsIgnoreCase(AUTO_LOGIN_KEY)){
						// Any value other than empty or "0" counts as true.
						autoLogin = (value.length()==0 || value.equalsIgnoreCase("0")) ? false : true;
					}else if(key.equalsIgnoreCase(SAVE_PASSWORD_KEY)){
						savePassword = (value.length()==0 || value.equalsIgnoreCase("0")) ? false : true;
					}
					else if(key.equalsIgnoreCase(SIM_NUM_KEY)){
						simNum = value;
					}
					else if(key.equalsIgnoreCase(MARK_TIME_KEY)){
						// A non-numeric value throws, and load returns false. Fields read before
						// this tag keep their new values.
						markTime = (value.length()==0)? 0 : Long.parseLong(value);
					}
				}
			}
		} catch (ParserConfigurationException e) {
			e.printStackTrace();
			return false;
		} catch (SAXException e) {
			e.printStackTrace();
			return false;
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
		return true;
	}
}
