/*
 * Looks up a reference height in cm and weight in kg for a gender code (0 or 1) and a whole-year
 * age, both fixed at creation through newInstance. Each getter walks a chain of age checks: ages 0
 * and 1 share one entry, ages 2 to 18 each have their own, and every age above 18 shares one adult
 * value. Any other gender, or a negative age, falls through to -1.
 */
package com.torlevex.musen.utils;

public class HightAndWeightByAgeUtils {
		/**
		 * The default of 1 is always replaced by the only constructor, so this initial value never
		 * affects a result.
		 */
		int gender=1;
		int age ;
		
		/**
		 * Private, so instances come only from newInstance. No range checks happen here; values
		 * out of range show up later as -1.
		 */
		private HightAndWeightByAgeUtils(int gender,int age) {
			this.gender=gender;
			this.age=age;
		}
		public static HightAndWeightByAgeUtils newInstance(int gender,int age){
			return new HightAndWeightByAgeUtils(gender, age);
		}


		/**
		 * 按性别(0女 1男)和年龄返回标准身高(cm)
		 * 
		 * @return 无匹配时返回-1
		 */
		public int  getHight( ){
			if(gender==0){ 
				// Example: gender 0 at age 10 fails the checks for 0 to 9 and returns 140; gender
				// 0 at age 25 reaches the age>18 branch and returns 165.
				if(age==1||age==0){
					return  75;
				}else if(age==2){
					return 87;
				}else if(age==3){
					return 95;
				}else if(age==4){
					return 103;
				}else if(age==5){
					return 110;
				}else if(age==6){
					return 116;
				}else if(age==7){
					return 122;
				}else if(age==8){
					return 128;
				}else if(age==9){
					return 134;
				}else if(age==10){
					return 140;
				}else if(age==11){
					return 146;
				}else if(age==12){
					return 152;
				}else if(age==13){
					return 156;
				}else if(age==14){
					return 158;
				}else if(age==15){
					return 159;
				}else if(age==16){
					return 160;
				}else if(age==17){
					return 160;
				}else if(age==18){
					return 160;
				}else if(age>18){
					return 165;
				}

			}else if(gender==1){
				if(age==1||age==0){
					return  76;
				}else if(age==2){
					return 88;
				}else if(age==3){
					return 96;
				}else if(age==4){
					return 104;
				}else if(age==5){
					return 111;
				}else if(age==6){
					return 117;
				}else if(age==7){
					return 124;
				}else if(age==8){
					return 130;
				}else if(age==9){
					return 135;
				}else if(age==10){
					return 140;
				}else if(age==11){
					return 145;
				}else if(age==12){
					return 151;
				}else if(age==13){
					return 159;
				}else if(age==14){
					return 165;
				}else if(age==15){
					return 169;
				}else if(age==16){
					return 171;
				}else if(age==17){
					return 172;
				}else if(age==18){
					return 172;
				}else if(age>18){
					return 175;
				}
			}
			// Reached only when gender is neither 0 nor 1, or when age is negative, because no
			// branch above matches.
			return  -1;
		}



		/**
		 * 按性别(0女 1男)和年龄返回标准体重(kg)
		 * 
		 * @return 无匹配时返回-1
		 */
		public int getWeight( ) {
			if(gender==0){ 
				if(age==1||age==0){
					return  9;
				}else if(age==2){
					return 11;
				}else if(age==3){
					return 14;
				}else if(age==4){
					return 16;
				}else if(age==5){
					return 18;
				}else if(age==6){
					return 20;
				}else if(age==7){
					return 22;
				}else if(age==8){
					return 25;
				}else if(age==9){
					return 28;
				}else if(age==10){
					return 31;
				}else if(age==11){
					return 36;
				}else if(age==12){
					return 40;
				}else if(age==13){
					return 44;
				}else if(age==14){
					return 47;
				}else if(age==15){
					return 49;
				}else if(age==16){
					return 50;
				}else if(age==17){
					return 51;
				}else if(age==18){
					return 51;
				}else if(age>18){
					return 55;
				}

			}else if(gender==1){
				// Example: gender 1 at age 18 returns 61, while age 19 or any older age returns
				// 65.
				if(age==1||age==0){
					return  10;
				}else if(age==2){
					return 12;
				}else if(age==3){
					return 14;
				}else if(age==4){
					return 16;
				}else if(age==5){
					return 18;
				}else if(age==6){
					return 21;
				}else if(age==7){
					return 24;
				}else if(age==8){
					return 27;
				}else if(age==9){
					return 30;
				}else if(age==10){
					return 33;
				}else if(age==11){
					return 37;
				}else if(age==12){
					return 42;
				}else if(age==13){
					return 48;
				}else if(age==14){
					return 53;
				}else if(age==15){
					return 57;
				}else if(age==16){
					return 59;
				}else if(age==17){
					return 60;
				}else if(age==18){
					return 61;
				}else if(age>18){
					return 65;
				}
			}
			// The same fall-through as getHight: an unknown gender code or a negative age.
			return  -1;
		}
		
		
		
}
