/*
 * Resolves one activation of a move for an entity, using its PLAYER_VARIABLES attachment, its
 * persistent NBT data and the level scoreboard as shared state. Entry requires that the entity
 * lacks the CHENMO effect, that all five '…sy' scores are at or below zero, and that niantou is at
 * least 200. After that, zhenyuan must cover a cost derived from jieduan and zhuanshu. A random
 * roll weighted by liupai_hundao then chooses success or failure, and every path past the cost
 * check deducts 200 niantou. On success one of four slot layouts must match, or the entity type
 * must be in veldenia:gushi, and the '太素涅槃相' score picks the branch: at 5 or more a full branch
 * wipes one randomly rolled dao mark, below 5 a lesser branch advances that score one stage and
 * grants stage rewards. Both branches drain zhenyuan, explode, damage everything in a 50-block
 * cube, hurt the caster and cost shouyuan, with getEntityScore as the shared scoreboard reader.
 */
package net.veldenia.procedures;

import java.util.Comparator;
import java.util.List;

import net.veldenia.VeldeniaMod;
import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.TagKey;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;
import net.neoforged.neoforge.network.PacketDistributor;

/**
 * Holds only static members: execute is the entry point and getEntityScore is the scoreboard
 * helper it calls throughout.
 */
public class TaiSuNiePanXiang5Procedure {
	/**
	 * Most steps carry no side guard and run on whichever side calls this; only the chat messages,
	 * the explosion and the animation packet check isClientSide. The x, y, z arguments centre both
	 * the blast and the 50-block search box, so they need not equal the entity position.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		// A null entity ends the call before any state is read or changed.
		if (entity == null)
			return;
		// The negation covers only the CHENMO check, so the call proceeds when the entity lacks
		// that effect (or is not living), all five '…sy' scores are 0 or below, and niantou is at
		// least 200. A missing objective reads as 0 through getEntityScore and so does not block.
		// If any part fails, the method returns silently with no message and no cost.
		if (!(entity instanceof LivingEntity _livEnt1 && _livEnt1.hasEffect(VeldeniaModMobEffects.CHENMO))
				&& ((getEntityScore("金肺蛊sy", (entity)) <= 0) && ((getEntityScore("木肝蛊sy", (entity))) <= 0) && ((getEntityScore("水肾蛊sy", (entity))) <= 0) && ((getEntityScore("火心蛊sy", (entity))) <= 0) && ((getEntityScore("土脾蛊sy", (entity))) <= 0)
						&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).niantou >= 200))) {
			// The cast cost is 215736800 / (2^(jieduan + zhuanshu*4) * zhuanshu * 3 / 96), as in
			// Baibengsuijie5. For zhuanshu 5 and jieduan 1 that is 215736800 / 327680, about 658.4.
			// With zhuanshu 0 the divisor is 0, so the cost is Infinity and this check fails.
			// The failure branch further down subtracts this
			// same expression again, so the two copies must stay identical.
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan >= 215736800 / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan
					+ entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4)) * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3 / 96)) {
				// The success chance is 0.7 plus 0.001 per point of liupai_hundao, and
				// Math.random() returns values in [0,1). So 100 points give a 0.8 chance and 300
				// or more make success certain. Both success branches raise liupai_hundao when
				// zhuanshu is 5, so repeated casts climb toward that point.
				if (Math.random() <= (0.7 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_hundao * 0.001))) {
					// Five or more completed stages select the full branch. Below that, the lesser
					// branch runs only if zuida_zhenyuan is at least 100; otherwise nothing
					// happens except the niantou cost after this chain. The score is read before
					// the lesser branch raises it, so the cast that brings it to 5 still takes the
					// lesser path.
					if (getEntityScore("太素涅槃相", (entity)) >= 5) {
						// && binds tighter than ||, so each group of ten lines is a single
						// requirement on one ShaZhao set, and any one of the four sets is enough.
						// In each set, slots 2, 6 and 10 must be empty (the air item). Entities
						// whose type is in the veldenia:gushi tag skip the slot check entirely.
						if ((((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao1_GuChong1).getItem() == VeldeniaModItems.DING_HUN_GU.get()) ? true : false) == true
								&& (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao1_GuChong2).getItem() == (Blocks.AIR).asItem()) ? true : false) == true
								&& (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao1_GuChong3).getItem() == VeldeniaModItems.JINFEIGU.get()) ? true : false) == true
								&& (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao1_GuChong4).getItem() == VeldeniaModItems.MUGANGU.get()) ? true : false) == true
								&& (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao1_GuChong5).getItem() == VeldeniaModItems.SHUISHENGU.get()) ? true : false) == true
								&& (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao1_GuChong6).getItem() == (Blocks.AIR).asItem()) ? true : false) == true
								&& (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao1_GuChong7).getItem() == VeldeniaModItems.TUPIGU.get()) ? true : false) == true
								&& (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao1_GuChong8).getItem() == VeldeniaModItems.YU_SHU_GU.get()) ? true : false) == true
								&& (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao1_GuChong9).getItem() == VeldeniaModItems.HUOXINGU.get()) ? true : false) == true
								&& (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao1_GuChong10).getItem() == (Blocks.AIR).asItem()) ? true : false) == true
								|| (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao2_GuChong1).getItem() == VeldeniaModItems.DING_HUN_GU.get()) ? true : false) == true
										&& (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao2_GuChong2).getItem() == (Blocks.AIR).asItem()) ? true : false) == true
										&& (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao2_GuChong3).getItem() == VeldeniaModItems.JINFEIGU.get()) ? true : false) == true
										&& (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao2_GuChong4).getItem() == VeldeniaModItems.MUGANGU.get()) ? true : false) == true
										&& (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao2_GuChong5).getItem() == VeldeniaModItems.SHUISHENGU.get()) ? true : false) == true
										&& (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao2_GuChong6).getItem() == (Blocks.AIR).asItem()) ? true : false) == true
										&& (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao2_GuChong7).getItem() == VeldeniaModItems.TUPIGU.get()) ? true : false) == true
										&& (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao2_GuChong8).getItem() == VeldeniaModItems.YU_SHU_GU.get()) ? true : false) == true
										&& (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao2_GuChong9).getItem() == VeldeniaModItems.HUOXINGU.get()) ? true : false) == true
										&& (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao2_GuChong10).getItem() == (Blocks.AIR).asItem()) ? true : false) == true
								|| (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao3_GuChong1).getItem() == VeldeniaModItems.DING_HUN_GU.get()) ? true : false) == true
										&& (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao3_GuChong2).getItem() == (Blocks.AIR).asItem()) ? true : false) == true
										&& (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao3_GuChong3).getItem() == VeldeniaModItems.JINFEIGU.get()) ? true : false) == true
										&& (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao3_GuChong4).getItem() == VeldeniaModItems.MUGANGU.get()) ? true : false) == true
										&& (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao3_GuChong5).getItem() == VeldeniaModItems.SHUISHENGU.get()) ? true : false) == true
										&& (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao3_GuChong6).getItem() == (Blocks.AIR).asItem()) ? true : false) == true
										&& (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao3_GuChong7).getItem() == VeldeniaModItems.TUPIGU.get()) ? true : false) == true
										&& (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao3_GuChong8).getItem() == VeldeniaModItems.YU_SHU_GU.get()) ? true : false) == true
										&& (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao3_GuChong9).getItem() == VeldeniaModItems.HUOXINGU.get()) ? true : false) == true
										&& (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao3_GuChong10).getItem() == (Blocks.AIR).asItem()) ? true : false) == true
								|| (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao4_GuChong1).getItem() == VeldeniaModItems.DING_HUN_GU.get()) ? true : false) == true
										&& (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao4_GuChong2).getItem() == (Blocks.AIR).asItem()) ? true : false) == true
										&& (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao4_GuChong3).getItem() == VeldeniaModItems.JINFEIGU.get()) ? true : false) == true
										&& (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao4_GuChong4).getItem() == VeldeniaModItems.MUGANGU.get()) ? true : false) == true
										&& (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao4_GuChong5).getItem() == VeldeniaModItems.SHUISHENGU.get()) ? true : false) == true
										&& (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao4_GuChong6).getItem() == (Blocks.AIR).asItem()) ? true : false) == true
										&& (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao4_GuChong7).getItem() == VeldeniaModItems.TUPIGU.get()) ? true : false) == true
										&& (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao4_GuChong8).getItem() == VeldeniaModItems.YU_SHU_GU.get()) ? true : false) == true
										&& (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao4_GuChong9).getItem() == VeldeniaModItems.HUOXINGU.get()) ? true : false) == true
										&& (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao4_GuChong10).getItem() == (Blocks.AIR).asItem()) ? true : false) == true
								|| entity.getType().is(TagKey.create(Registries.ENTITY_TYPE, ResourceLocation.parse("veldenia:gushi")))) {
							{
								// The full branch spends all remaining zhenyuan, not just the cost
								// checked above. The PlayerVariables object is fetched, changed
								// and then marked dirty so the new value is synced.
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.zhenyuan = (double) 0;
								_vars.markSyncDirty();
							}
							// On the client the animation is started directly, treating the entity
							// as a Player.
							if (world.isClientSide()) {
								net.veldenia.procedures.SetupAnimationsProcedure.setAnimationClientside((Player) entity, "cuidongguchong", false);
							}
							// On the server the same animation name is sent to every player in the
							// entity's dimension, tagged with the entity id so receivers can find
							// the caster.
							if (!world.isClientSide() && (entity instanceof Player)) {
								PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(), new net.veldenia.procedures.SetupAnimationsProcedure.VeldeniaModAnimationMessage("cuidongguchong", entity.getId(), false));
							}
							// Roll one of 44 dao; its marks are wiped if still below 100
							entity.getPersistentData().putDouble("太素涅槃相_流派", Mth.nextInt(RandomSource.create(), 1, 44));
							// The 44 checks compare against distinct integers, so at most one can
							// match the stored roll. A match acts only when that dao field is
							// below 100: it resets the stored roll to 0 so no later check can
							// match, sets the persistent flag and zeroes the field. If the field
							// is 100 or more, nothing changes and the roll value stays stored.
							// Example: a roll of 14 with daohen_shuidao at 60 sets both the field
							// and the key to 0; at 150 the key keeps 14.
							if (((entity.getPersistentData().getDouble("太素涅槃相_流派") == 1) && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_yudao < 100))) {
								// Resetting the key before the following ifs read it is what keeps
								// one roll from acting twice.
								entity.getPersistentData().putDouble("太素涅槃相_流派", 0);
								// This flag is set to true only when a wipe happens, and this
								// method never sets it back to false.
								entity.getPersistentData().putBoolean("太素涅槃相", true);
								{
									VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
									_vars.daohen_yudao = (double) 0;
									_vars.markSyncDirty();
								}
							}
							// Rolls 2 to 10 test and zero fields spelled dahen_ rather than
							// daohen_, under the same threshold of 100.
							if (((entity.getPersistentData().getDouble("太素涅槃相_流派") == 2) && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).dahen_zhoudao < 100))) {
								entity.getPersistentData().putDouble("太素涅槃相_流派", 0);
								entity.getPersistentData().putBoolean("太素涅槃相", true);
								{
									VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
									_vars.dahen_zhoudao = (double) 0;
									_vars.markSyncDirty();
								}
							}
							if (((entity.getPersistentData().getDouble("太素涅槃相_流派") == 3) && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).dahen_rendao < 100))) {
								entity.getPersistentData().putDouble("太素涅槃相_流派", 0);
								entity.getPersistentData().putBoolean("太素涅槃相", true);
								{
									VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
									_vars.dahen_rendao = (double) 0;
									_vars.markSyncDirty();
								}
							}
							if (((entity.getPersistentData().getDouble("太素涅槃相_流派") == 4) && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).dahen_tiandao < 100))) {
								entity.getPersistentData().putDouble("太素涅槃相_流派", 0);
								entity.getPersistentData().putBoolean("太素涅槃相", true);
								{
									VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
									_vars.dahen_tiandao = (double) 0;
									_vars.markSyncDirty();
								}
							}
							if (((entity.getPersistentData().getDouble("太素涅槃相_流派") == 5) && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).dahen_qidao < 100))) {
								entity.getPersistentData().putDouble("太素涅槃相_流派", 0);
								entity.getPersistentData().putBoolean("太素涅槃相", true);
								{
									VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
									_vars.dahen_qidao = (double) 0;
									_vars.markSyncDirty();
								}
							}
							if (((entity.getPersistentData().getDouble("太素涅槃相_流派") == 6) && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).dahen_nudao < 100))) {
								entity.getPersistentData().putDouble("太素涅槃相_流派", 0);
								entity.getPersistentData().putBoolean("太素涅槃相", true);
								{
									VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
									_vars.dahen_nudao = (double) 0;
									_vars.markSyncDirty();
								}
							}
							if (((entity.getPersistentData().getDouble("太素涅槃相_流派") == 7) && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).dahen_zhidao < 100))) {
								entity.getPersistentData().putDouble("太素涅槃相_流派", 0);
								entity.getPersistentData().putBoolean("太素涅槃相", true);
								{
									VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
									_vars.dahen_zhidao = (double) 0;
									_vars.markSyncDirty();
								}
							}
							if (((entity.getPersistentData().getDouble("太素涅槃相_流派") == 8) && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).dahen_xingdao < 100))) {
								entity.getPersistentData().putDouble("太素涅槃相_流派", 0);
								entity.getPersistentData().putBoolean("太素涅槃相", true);
								{
									VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
									_vars.dahen_xingdao = (double) 0;
									_vars.markSyncDirty();
								}
							}
							if (((entity.getPersistentData().getDouble("太素涅槃相_流派") == 9) && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).dahen_zhendao < 100))) {
								entity.getPersistentData().putDouble("太素涅槃相_流派", 0);
								entity.getPersistentData().putBoolean("太素涅槃相", true);
								{
									VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
									_vars.dahen_zhendao = (double) 0;
									_vars.markSyncDirty();
								}
							}
							if (((entity.getPersistentData().getDouble("太素涅槃相_流派") == 10) && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).dahen_liandao < 100))) {
								entity.getPersistentData().putDouble("太素涅槃相_流派", 0);
								entity.getPersistentData().putBoolean("太素涅槃相", true);
								{
									VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
									_vars.dahen_liandao = (double) 0;
									_vars.markSyncDirty();
								}
							}
							// From roll 11 onward every field is named daohen_; each case still
							// writes 0 to the key before setting the flag.
							if (((entity.getPersistentData().getDouble("太素涅槃相_流派") == 11) && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_bingxuedao < 100))) {
								entity.getPersistentData().putDouble("太素涅槃相_流派", 0);
								entity.getPersistentData().putBoolean("太素涅槃相", true);
								{
									VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
									_vars.daohen_bingxuedao = (double) 0;
									_vars.markSyncDirty();
								}
							}
							if (((entity.getPersistentData().getDouble("太素涅槃相_流派") == 12) && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_jindao < 100))) {
								entity.getPersistentData().putDouble("太素涅槃相_流派", 0);
								entity.getPersistentData().putBoolean("太素涅槃相", true);
								{
									VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
									_vars.daohen_jindao = (double) 0;
									_vars.markSyncDirty();
								}
							}
							if (((entity.getPersistentData().getDouble("太素涅槃相_流派") == 13) && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_mudao < 100))) {
								entity.getPersistentData().putDouble("太素涅槃相_流派", 0);
								entity.getPersistentData().putBoolean("太素涅槃相", true);
								{
									VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
									_vars.daohen_mudao = (double) 0;
									_vars.markSyncDirty();
								}
							}
							if (((entity.getPersistentData().getDouble("太素涅槃相_流派") == 14) && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_shuidao < 100))) {
								entity.getPersistentData().putDouble("太素涅槃相_流派", 0);
								entity.getPersistentData().putBoolean("太素涅槃相", true);
								{
									VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
									_vars.daohen_shuidao = (double) 0;
									_vars.markSyncDirty();
								}
							}
							if (((entity.getPersistentData().getDouble("太素涅槃相_流派") == 15) && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_yandao < 100))) {
								entity.getPersistentData().putDouble("太素涅槃相_流派", 0);
								entity.getPersistentData().putBoolean("太素涅槃相", true);
								{
									VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
									_vars.daohen_yandao = (double) 0;
									_vars.markSyncDirty();
								}
							}
							if (((entity.getPersistentData().getDouble("太素涅槃相_流派") == 16) && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_tudao < 100))) {
								entity.getPersistentData().putDouble("太素涅槃相_流派", 0);
								entity.getPersistentData().putBoolean("太素涅槃相", true);
								{
									VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
									_vars.daohen_tudao = (double) 0;
									_vars.markSyncDirty();
								}
							}
							if (((entity.getPersistentData().getDouble("太素涅槃相_流派") == 17) && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_fengdao < 100))) {
								entity.getPersistentData().putDouble("太素涅槃相_流派", 0);
								entity.getPersistentData().putBoolean("太素涅槃相", true);
								{
									VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
									_vars.daohen_fengdao = (double) 0;
									_vars.markSyncDirty();
								}
							}
							if (((entity.getPersistentData().getDouble("太素涅槃相_流派") == 18) && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_guangdao < 100))) {
								entity.getPersistentData().putDouble("太素涅槃相_流派", 0);
								entity.getPersistentData().putBoolean("太素涅槃相", true);
								{
									VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
									_vars.daohen_guangdao = (double) 0;
									_vars.markSyncDirty();
								}
							}
							if (((entity.getPersistentData().getDouble("太素涅槃相_流派") == 19) && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_andao < 100))) {
								entity.getPersistentData().putDouble("太素涅槃相_流派", 0);
								entity.getPersistentData().putBoolean("太素涅槃相", true);
								{
									VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
									_vars.daohen_andao = (double) 0;
									_vars.markSyncDirty();
								}
							}
							if (((entity.getPersistentData().getDouble("太素涅槃相_流派") == 20) && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_yingdao < 100))) {
								entity.getPersistentData().putDouble("太素涅槃相_流派", 0);
								entity.getPersistentData().putBoolean("太素涅槃相", true);
								{
									VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
									_vars.daohen_yingdao = (double) 0;
									_vars.markSyncDirty();
								}
							}
							if (((entity.getPersistentData().getDouble("太素涅槃相_流派") == 21) && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_lvdao < 100))) {
								entity.getPersistentData().putDouble("太素涅槃相_流派", 0);
								entity.getPersistentData().putBoolean("太素涅槃相", true);
								{
									VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
									_vars.daohen_lvdao = (double) 0;
									_vars.markSyncDirty();
								}
							}
							if (((entity.getPersistentData().getDouble("太素涅槃相_流派") == 22) && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_lidao < 100))) {
								entity.getPersistentData().putDouble("太素涅槃相_流派", 0);
								entity.getPersistentData().putBoolean("太素涅槃相", true);
								{
									VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
									_vars.daohen_lidao = (double) 0;
									_vars.markSyncDirty();
								}
							}
							if (((entity.getPersistentData().getDouble("太素涅槃相_流派") == 23) && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_shidao < 100))) {
								entity.getPersistentData().putDouble("太素涅槃相_流派", 0);
								entity.getPersistentData().putBoolean("太素涅槃相", true);
								{
									VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
									_vars.daohen_shidao = (double) 0;
									_vars.markSyncDirty();
								}
							}
							if (((entity.getPersistentData().getDouble("太素涅槃相_流派") == 24) && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_huadao < 100))) {
								entity.getPersistentData().putDouble("太素涅槃相_流派", 0);
								entity.getPersistentData().putBoolean("太素涅槃相", true);
								{
									VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
									_vars.daohen_huadao = (double) 0;
									_vars.markSyncDirty();
								}
							}
							if (((entity.getPersistentData().getDouble("太素涅槃相_流派") == 25) && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_toudao < 100))) {
								entity.getPersistentData().putDouble("太素涅槃相_流派", 0);
								entity.getPersistentData().putBoolean("太素涅槃相", true);
								{
									VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
									_vars.daohen_toudao = (double) 0;
									_vars.markSyncDirty();
								}
							}
							if (((entity.getPersistentData().getDouble("太素涅槃相_流派") == 26) && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_yundao < 100))) {
								entity.getPersistentData().putDouble("太素涅槃相_流派", 0);
								entity.getPersistentData().putBoolean("太素涅槃相", true);
								{
									VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
									_vars.daohen_yundao = (double) 0;
									_vars.markSyncDirty();
								}
							}
							// Roll 27 targets daohen_yundao2, a separate field from the
							// daohen_yundao of roll 26, just as roll 33 uses daohen_jindao2 apart
							// from roll 12's daohen_jindao.
							if (((entity.getPersistentData().getDouble("太素涅槃相_流派") == 27) && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_yundao2 < 100))) {
								entity.getPersistentData().putDouble("太素涅槃相_流派", 0);
								entity.getPersistentData().putBoolean("太素涅槃相", true);
								{
									VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
									_vars.daohen_yundao2 = (double) 0;
									_vars.markSyncDirty();
								}
							}
							if (((entity.getPersistentData().getDouble("太素涅槃相_流派") == 28) && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_leidao < 100))) {
								entity.getPersistentData().putDouble("太素涅槃相_流派", 0);
								entity.getPersistentData().putBoolean("太素涅槃相", true);
								{
									VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
									_vars.daohen_leidao = (double) 0;
									_vars.markSyncDirty();
								}
							}
							if (((entity.getPersistentData().getDouble("太素涅槃相_流派") == 29) && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_xindao < 100))) {
								entity.getPersistentData().putDouble("太素涅槃相_流派", 0);
								entity.getPersistentData().putBoolean("太素涅槃相", true);
								{
									VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
									_vars.daohen_xindao = (double) 0;
									_vars.markSyncDirty();
								}
							}
							if (((entity.getPersistentData().getDouble("太素涅槃相_流派") == 30) && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_yindao < 100))) {
								entity.getPersistentData().putDouble("太素涅槃相_流派", 0);
								entity.getPersistentData().putBoolean("太素涅槃相", true);
								{
									VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
									_vars.daohen_yindao = (double) 0;
									_vars.markSyncDirty();
								}
							}
							if (((entity.getPersistentData().getDouble("太素涅槃相_流派") == 31) && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_gudao < 100))) {
								entity.getPersistentData().putDouble("太素涅槃相_流派", 0);
								entity.getPersistentData().putBoolean("太素涅槃相", true);
								{
									VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
									_vars.daohen_gudao = (double) 0;
									_vars.markSyncDirty();
								}
							}
							if (((entity.getPersistentData().getDouble("太素涅槃相_流派") == 32) && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_xudao < 100))) {
								entity.getPersistentData().putDouble("太素涅槃相_流派", 0);
								entity.getPersistentData().putBoolean("太素涅槃相", true);
								{
									VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
									_vars.daohen_xudao = (double) 0;
									_vars.markSyncDirty();
								}
							}
							if (((entity.getPersistentData().getDouble("太素涅槃相_流派") == 33) && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_jindao2 < 100))) {
								entity.getPersistentData().putDouble("太素涅槃相_流派", 0);
								entity.getPersistentData().putBoolean("太素涅槃相", true);
								{
									VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
									_vars.daohen_jindao2 = (double) 0;
									_vars.markSyncDirty();
								}
							}
							if (((entity.getPersistentData().getDouble("太素涅槃相_流派") == 34) && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_hundao < 100))) {
								entity.getPersistentData().putDouble("太素涅槃相_流派", 0);
								entity.getPersistentData().putBoolean("太素涅槃相", true);
								{
									VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
									_vars.daohen_hundao = (double) 0;
									_vars.markSyncDirty();
								}
							}
							if (((entity.getPersistentData().getDouble("太素涅槃相_流派") == 35) && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_jiandao < 100))) {
								entity.getPersistentData().putDouble("太素涅槃相_流派", 0);
								entity.getPersistentData().putBoolean("太素涅槃相", true);
								{
									VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
									_vars.daohen_jiandao = (double) 0;
									_vars.markSyncDirty();
								}
							}
							if (((entity.getPersistentData().getDouble("太素涅槃相_流派") == 36) && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_daodao < 100))) {
								entity.getPersistentData().putDouble("太素涅槃相_流派", 0);
								entity.getPersistentData().putBoolean("太素涅槃相", true);
								{
									VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
									_vars.daohen_daodao = (double) 0;
									_vars.markSyncDirty();
								}
							}
							if (((entity.getPersistentData().getDouble("太素涅槃相_流派") == 37) && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_dandao < 100))) {
								entity.getPersistentData().putDouble("太素涅槃相_流派", 0);
								entity.getPersistentData().putBoolean("太素涅槃相", true);
								{
									VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
									_vars.daohen_dandao = (double) 0;
									_vars.markSyncDirty();
								}
							}
							if (((entity.getPersistentData().getDouble("太素涅槃相_流派") == 38) && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_xuedao < 100))) {
								entity.getPersistentData().putDouble("太素涅槃相_流派", 0);
								entity.getPersistentData().putBoolean("太素涅槃相", true);
								{
									VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
									_vars.daohen_xuedao = (double) 0;
									_vars.markSyncDirty();
								}
							}
							if (((entity.getPersistentData().getDouble("太素涅槃相_流派") == 39) && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_dudao < 100))) {
								entity.getPersistentData().putDouble("太素涅槃相_流派", 0);
								entity.getPersistentData().putBoolean("太素涅槃相", true);
								{
									VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
									_vars.daohen_dudao = (double) 0;
									_vars.markSyncDirty();
								}
							}
							if (((entity.getPersistentData().getDouble("太素涅槃相_流派") == 40) && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_huandao < 100))) {
								entity.getPersistentData().putDouble("太素涅槃相_流派", 0);
								entity.getPersistentData().putBoolean("太素涅槃相", true);
								{
									VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
									_vars.daohen_huandao = (double) 0;
									_vars.markSyncDirty();
								}
							}
							if (((entity.getPersistentData().getDouble("太素涅槃相_流派") == 41) && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_yuedao < 100))) {
								entity.getPersistentData().putDouble("太素涅槃相_流派", 0);
								entity.getPersistentData().putBoolean("太素涅槃相", true);
								{
									VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
									_vars.daohen_yuedao = (double) 0;
									_vars.markSyncDirty();
								}
							}
							if (((entity.getPersistentData().getDouble("太素涅槃相_流派") == 42) && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_mengdao < 100))) {
								entity.getPersistentData().putDouble("太素涅槃相_流派", 0);
								entity.getPersistentData().putBoolean("太素涅槃相", true);
								{
									VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
									_vars.daohen_mengdao = (double) 0;
									_vars.markSyncDirty();
								}
							}
							if (((entity.getPersistentData().getDouble("太素涅槃相_流派") == 43) && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_bingdao < 100))) {
								entity.getPersistentData().putDouble("太素涅槃相_流派", 0);
								entity.getPersistentData().putBoolean("太素涅槃相", true);
								{
									VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
									_vars.daohen_bingdao = (double) 0;
									_vars.markSyncDirty();
								}
							}
							// Roll 44 is the top of Mth.nextInt's inclusive range of 1 to 44, so
							// every possible roll has exactly one matching case.
							if (((entity.getPersistentData().getDouble("太素涅槃相_流派") == 44) && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_bianhuadao < 100))) {
								entity.getPersistentData().putDouble("太素涅槃相_流派", 0);
								entity.getPersistentData().putBoolean("太素涅槃相", true);
								{
									VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
									_vars.daohen_bianhuadao = (double) 0;
									_vars.markSyncDirty();
								}
							}
							{
								// Searches a cube of half-width 25 (50 blocks across) centred on
								// x, y, z rather than on the entity. Sorting by squared distance
								// only orders the chat lines.
								final Vec3 _center = new Vec3(x, y, z);
								List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(50 / 2d), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center)))
										.toList();
								for (Entity entityiterator : _entfound) {
									// Only players on the server side receive the announcement, so
									// a client-side call sends none.
									if (entityiterator instanceof Player _player && !_player.level().isClientSide())
										_player.displayClientMessage(Component.literal((("凡道杀招-") + "太素涅槃相!")), false);
								}
							}
							// Explosion knockback resistance is set to 1 before the blast below so
							// the caster is not thrown by its own explosion. Setting it after
							// explode would come too late to matter.
							if (entity instanceof LivingEntity _entity && _entity.getAttributes().hasAttribute(Attributes.EXPLOSION_KNOCKBACK_RESISTANCE))
								_entity.getAttribute(Attributes.EXPLOSION_KNOCKBACK_RESISTANCE).setBaseValue((1));
							// After 20 ticks of queued server work the base value is set to 0,
							// whatever it was before the cast.
							VeldeniaMod.queueServerWork(20, () -> {
								if (entity instanceof LivingEntity _entity && _entity.getAttributes().hasAttribute(Attributes.EXPLOSION_KNOCKBACK_RESISTANCE))
									_entity.getAttribute(Attributes.EXPLOSION_KNOCKBACK_RESISTANCE).setBaseValue((0));
							});
							// Power 10 with ExplosionInteraction.NONE damages and pushes entities
							// but breaks no blocks. It has no source entity and only runs on the
							// server.
							if (world instanceof Level _level) {
								if (!_level.isClientSide())
									_level.explode(null, x, y, z, 10, Level.ExplosionInteraction.NONE);
							}
							// The caster takes PLAYER_ATTACK damage attributed to itself, equal to
							// its own max health; for example, a caster with 20 max health takes
							// 20. A non-living entity passes -1.
							entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.PLAYER_ATTACK), entity), (entity instanceof LivingEntity _livEnt ? _livEnt.getMaxHealth() : -1));
							{
								// The box is searched again after the blast and the self-damage,
								// so it reflects entities as they are after both.
								final Vec3 _center = new Vec3(x, y, z);
								List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(50 / 2d), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center)))
										.toList();
								for (Entity entityiterator : _entfound) {
									// The caster is skipped here because it was already hurt
									// above.
									if (!(entityiterator == entity)) {
										// Every other entity found, living or not, takes GENERIC
										// damage equal to the caster's max health, credited to the
										// caster.
										entityiterator.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC), entity), (entity instanceof LivingEntity _livEnt ? _livEnt.getMaxHealth() : -1));
									}
								}
							}
							{
								// Each full cast costs a flat 5 shouyuan, unlike the lesser
								// branch, where the cost scales with the stage reached.
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.shouyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).shouyuan - 5);
								_vars.markSyncDirty();
							}
							// At zhuanshu 5 the full branch adds 20 liupai_hundao while the value
							// is below 2500. The check runs before the add, so 2490 becomes 2510
							// and further casts stop adding.
							if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 5) && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_hundao < 2500)) {
								{
									VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
									_vars.liupai_hundao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_hundao + 20);
									_vars.markSyncDirty();
								}
							}
						} else {
							// Reached when no slot layout matches. Zhenyuan is not drained on this
							// path, but niantou is still deducted after this chain.
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal((("蛊虫缺少!无法催动杀招!"))), false);
						}
					} else if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_zhenyuan >= 100) {
						if ((((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao1_GuChong1).getItem() == VeldeniaModItems.DING_HUN_GU.get()) ? true : false) == true
								&& (((((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao1_GuChong2).getItem() == VeldeniaModItems.YIN_GU.get()) ? true : false)
										|| (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao1_GuChong2).getItem() == VeldeniaModItems.YANG_GU.get()) ? true : false)) == true)
								&& (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao1_GuChong3).getItem() == VeldeniaModItems.JINFEIGU.get()) ? true : false) == true
								&& (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao1_GuChong4).getItem() == VeldeniaModItems.MUGANGU.get()) ? true : false) == true
								&& (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao1_GuChong5).getItem() == VeldeniaModItems.SHUISHENGU.get()) ? true : false) == true
								&& (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao1_GuChong6).getItem() == (Blocks.AIR).asItem()) ? true : false) == true
								&& (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao1_GuChong7).getItem() == VeldeniaModItems.TUPIGU.get()) ? true : false) == true
								&& (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao1_GuChong8).getItem() == VeldeniaModItems.YU_SHU_GU.get()) ? true : false) == true
								&& (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao1_GuChong9).getItem() == VeldeniaModItems.HUOXINGU.get()) ? true : false) == true
								&& (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao1_GuChong10).getItem() == (Blocks.AIR).asItem()) ? true : false) == true
								|| (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao2_GuChong1).getItem() == VeldeniaModItems.DING_HUN_GU.get()) ? true : false) == true
										&& (((((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao2_GuChong2).getItem() == VeldeniaModItems.YIN_GU.get()) ? true : false) || (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao2_GuChong2)
												.getItem() == VeldeniaModItems.YANG_GU.get()) ? true : false)) == true)
										&& (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao2_GuChong3).getItem() == VeldeniaModItems.JINFEIGU.get()) ? true : false) == true
										&& (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao2_GuChong4).getItem() == VeldeniaModItems.MUGANGU.get()) ? true : false) == true
										&& (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao2_GuChong5).getItem() == VeldeniaModItems.SHUISHENGU.get()) ? true : false) == true
										&& (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao2_GuChong6).getItem() == (Blocks.AIR).asItem()) ? true : false) == true
										&& (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao2_GuChong7).getItem() == VeldeniaModItems.TUPIGU.get()) ? true : false) == true
										&& (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao2_GuChong8).getItem() == VeldeniaModItems.YU_SHU_GU.get()) ? true : false) == true
										&& (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao2_GuChong9).getItem() == VeldeniaModItems.HUOXINGU.get()) ? true : false) == true
										&& (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao2_GuChong10).getItem() == (Blocks.AIR).asItem()) ? true : false) == true
								|| (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao3_GuChong1).getItem() == VeldeniaModItems.DING_HUN_GU.get()) ? true : false) == true
										&& (((((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao3_GuChong2).getItem() == VeldeniaModItems.YIN_GU.get()) ? true : false)
												|| (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao3_GuChong2).getItem() == VeldeniaModItems.YANG_GU.get()) ? true : false)) == true)
										&& (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao3_GuChong3).getItem() == VeldeniaModItems.JINFEIGU.get()) ? true : false) == true
										&& (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao3_GuChong4).getItem() == VeldeniaModItems.MUGANGU.get()) ? true : false) == true
										&& (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao3_GuChong5).getItem() == VeldeniaModItems.SHUISHENGU.get()) ? true : false) == true
										&& (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao3_GuChong6).getItem() == (Blocks.AIR).asItem()) ? true : false) == true
										&& (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao3_GuChong7).getItem() == VeldeniaModItems.TUPIGU.get()) ? true : false) == true
										&& (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao3_GuChong8).getItem() == VeldeniaModItems.YU_SHU_GU.get()) ? true : false) == true
										&& (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao3_GuChong9).getItem() == VeldeniaModItems.HUOXINGU.get()) ? true : false) == true
										&& (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao3_GuChong10).getItem() == (Blocks.AIR).asItem()) ? true : false) == true
								|| (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao4_GuChong1).getItem() == VeldeniaModItems.DING_HUN_GU.get()) ? true : false) == true
										&& (((((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao4_GuChong2).getItem() == VeldeniaModItems.YIN_GU.get()) ? true : false)
												|| (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao4_GuChong2).getItem() == VeldeniaModItems.YANG_GU.get()) ? true : false)) == true)
										&& (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao4_GuChong3).getItem() == VeldeniaModItems.JINFEIGU.get()) ? true : false) == true
										&& (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao4_GuChong4).getItem() == VeldeniaModItems.MUGANGU.get()) ? true : false) == true
										&& (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao4_GuChong5).getItem() == VeldeniaModItems.SHUISHENGU.get()) ? true : false) == true
										&& (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao4_GuChong6).getItem() == (Blocks.AIR).asItem()) ? true : false) == true
										&& (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao4_GuChong7).getItem() == VeldeniaModItems.TUPIGU.get()) ? true : false) == true
										&& (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao4_GuChong8).getItem() == VeldeniaModItems.YU_SHU_GU.get()) ? true : false) == true
										&& (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao4_GuChong9).getItem() == VeldeniaModItems.HUOXINGU.get()) ? true : false) == true
										&& (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao4_GuChong10).getItem() == (Blocks.AIR).asItem()) ? true : false) == true
								|| entity.getType().is(TagKey.create(Registries.ENTITY_TYPE, ResourceLocation.parse("veldenia:gushi")))) {
							{
								// As in the full branch, all remaining zhenyuan is spent rather
								// than only the cost.
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.zhenyuan = (double) 0;
								_vars.markSyncDirty();
							}
							{
								// Each lesser cast also lowers zuida_zhenyuan by 50. For example,
								// 120 becomes 70, and with it below 100 later casts skip this
								// branch until it is raised again.
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.zuida_zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_zhenyuan - 50);
								_vars.markSyncDirty();
							}
							// The animation is handled as in the full branch: set locally on the
							// client, sent by packet to the dimension on the server.
							if (world.isClientSide()) {
								net.veldenia.procedures.SetupAnimationsProcedure.setAnimationClientside((Player) entity, "cuidongguchong", false);
							}
							if (!world.isClientSide() && (entity instanceof Player)) {
								PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(), new net.veldenia.procedures.SetupAnimationsProcedure.VeldeniaModAnimationMessage("cuidongguchong", entity.getId(), false));
							}
							{
								// The announcement goes to server-side players in the same
								// 50-block cube as in the full branch.
								final Vec3 _center = new Vec3(x, y, z);
								List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(50 / 2d), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center)))
										.toList();
								for (Entity entityiterator : _entfound) {
									if (entityiterator instanceof Player _player && !_player.level().isClientSide())
										_player.displayClientMessage(Component.literal((("凡道杀招-") + "太素涅槃相!")), false);
								}
							}
							{
								// Advances the stage score by one, first creating the dummy
								// objective if it is missing so the write has a target.
								// getEntityScore reads the old value, so an entity at 2 ends at 3.
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective(("太素涅槃相"));
								if (_so == null) {
									_so = _sc.addObjective(("太素涅槃相"), ObjectiveCriteria.DUMMY, Component.literal("太素涅槃相"), ObjectiveCriteria.RenderType.INTEGER, true,
											(net.minecraft.network.chat.numbers.NumberFormat) null);
								}
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set((getEntityScore("太素涅槃相", (entity)) + 1));
							}
							{
								// Every lesser cast adds 600 to the smz score, separate from the
								// stage bonuses below.
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective(("smz"));
								if (_so == null) {
									_so = _sc.addObjective(("smz"), ObjectiveCriteria.DUMMY, Component.literal("smz"), ObjectiveCriteria.RenderType.INTEGER, true,
											(net.minecraft.network.chat.numbers.NumberFormat) null);
								}
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set((getEntityScore("smz", (entity)) + 600));
							}
							// Knockback protection is set before the explosion further down and
							// cleared after 20 ticks, as in the full branch.
							if (entity instanceof LivingEntity _entity && _entity.getAttributes().hasAttribute(Attributes.EXPLOSION_KNOCKBACK_RESISTANCE))
								_entity.getAttribute(Attributes.EXPLOSION_KNOCKBACK_RESISTANCE).setBaseValue((1));
							VeldeniaMod.queueServerWork(20, () -> {
								if (entity instanceof LivingEntity _entity && _entity.getAttributes().hasAttribute(Attributes.EXPLOSION_KNOCKBACK_RESISTANCE))
									_entity.getAttribute(Attributes.EXPLOSION_KNOCKBACK_RESISTANCE).setBaseValue((0));
							});
							// The stage rewards read the score after the increment above, so the
							// first cast lands on stage 1. Because this branch only runs with the
							// score below 5, the new value is at most 5, and a value of 0 or less
							// after the increment matches no stage.
							if (getEntityScore("太素涅槃相", (entity)) == 1) {
								{
									// Stage 1 zeroes daohen_yandao and adds 500 to the gjl score.
									// Unlike the full branch, these stage resets ignore the
									// field's current value.
									VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
									_vars.daohen_yandao = (double) 0;
									_vars.markSyncDirty();
								}
								{
									Entity _ent = entity;
									Scoreboard _sc = _ent.level().getScoreboard();
									Objective _so = _sc.getObjective(("gjl"));
									if (_so == null) {
										// The gjl objective is created on demand, in the same way
										// as the other scores.
										_so = _sc.addObjective(("gjl"), ObjectiveCriteria.DUMMY, Component.literal("gjl"), ObjectiveCriteria.RenderType.INTEGER, true,
												(net.minecraft.network.chat.numbers.NumberFormat) null);
									}
									_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set((getEntityScore("gjl", (entity)) + 500));
								}
							} else if (getEntityScore("太素涅槃相", (entity)) == 2) {
								{
									// Stage 2 only zeroes daohen_tudao.
									VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
									_vars.daohen_tudao = (double) 0;
									_vars.markSyncDirty();
								}
							} else if (getEntityScore("太素涅槃相", (entity)) == 3) {
								{
									// Stage 3 only zeroes daohen_jindao.
									VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
									_vars.daohen_jindao = (double) 0;
									_vars.markSyncDirty();
								}
							} else if (getEntityScore("太素涅槃相", (entity)) == 4) {
								{
									// Stage 4 zeroes daohen_shuidao.
									VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
									_vars.daohen_shuidao = (double) 0;
									_vars.markSyncDirty();
								}
								{
									Entity _ent = entity;
									Scoreboard _sc = _ent.level().getScoreboard();
									Objective _so = _sc.getObjective(("smz"));
									if (_so == null) {
										_so = _sc.addObjective(("smz"), ObjectiveCriteria.DUMMY, Component.literal("smz"), ObjectiveCriteria.RenderType.INTEGER, true,
												(net.minecraft.network.chat.numbers.NumberFormat) null);
									}
									// Stage 4 adds 2000 smz on top of the 600 every lesser cast
									// gives, for a total gain of 2600 on that cast.
									_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set((getEntityScore("smz", (entity)) + 2000));
								}
							} else if (getEntityScore("太素涅槃相", (entity)) == 5) {
								{
									// Stage 5 zeroes daohen_mudao. After it the score is 5, so
									// later casts take the full branch.
									VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
									_vars.daohen_mudao = (double) 0;
									_vars.markSyncDirty();
								}
								{
									Entity _ent = entity;
									Scoreboard _sc = _ent.level().getScoreboard();
									Objective _so = _sc.getObjective(("smz"));
									if (_so == null) {
										_so = _sc.addObjective(("smz"), ObjectiveCriteria.DUMMY, Component.literal("smz"), ObjectiveCriteria.RenderType.INTEGER, true,
												(net.minecraft.network.chat.numbers.NumberFormat) null);
									}
									// Stage 5 adds 500 smz, for a total gain of 1100 on that cast.
									_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set((getEntityScore("smz", (entity)) + 500));
								}
							}
							// The blast and the damage run after the stage rewards, with the same
							// power and area as the full branch.
							if (world instanceof Level _level) {
								if (!_level.isClientSide())
									_level.explode(null, x, y, z, 10, Level.ExplosionInteraction.NONE);
							}
							// The caster again takes PLAYER_ATTACK damage equal to its own max
							// health, attributed to itself.
							entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.PLAYER_ATTACK), entity), (entity instanceof LivingEntity _livEnt ? _livEnt.getMaxHealth() : -1));
							{
								// This search also runs after the blast, and every other entity
								// found takes GENERIC damage equal to the caster's max health.
								final Vec3 _center = new Vec3(x, y, z);
								List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(50 / 2d), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center)))
										.toList();
								for (Entity entityiterator : _entfound) {
									if (!(entityiterator == entity)) {
										entityiterator.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC), entity), (entity instanceof LivingEntity _livEnt ? _livEnt.getMaxHealth() : -1));
									}
								}
							}
							{
								// The shouyuan cost is 5 times the new stage, read after the
								// increment, so stage 1 costs 5 and stage 5 costs 25.
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.shouyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).shouyuan - 5 * getEntityScore("太素涅槃相", (entity)));
								_vars.markSyncDirty();
							}
							// At zhuanshu 5 the lesser branch adds 30 while liupai_hundao is below
							// 2500; for example, 2480 becomes 2510.
							if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 5) && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_hundao < 2500)) {
								{
									VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
									_vars.liupai_hundao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_hundao + 30);
									_vars.markSyncDirty();
								}
							}
						} else {
							// Reached when no lesser layout matches. As in the full branch,
							// niantou is still deducted afterwards.
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal((("蛊虫缺少!无法催动杀招!"))), false);
						}
					}
				} else {
					// On a failed roll the chat notice goes only to a server-side player.
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal((("杀招催动失败"))), false);
					{
						// Zhenyuan drops by the same cost the entry check required, so this step
						// alone cannot take it below zero. For example, at zhuanshu 5 and jieduan
						// 1, 1000 zhenyuan leaves about 341.6.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan
								- 215736800 / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4))
										* entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3 / 96));
						_vars.markSyncDirty();
					}
					// The failed caster also takes 1200 FELL_OUT_OF_WORLD damage with no attacker.
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.FELL_OUT_OF_WORLD)), 1200);
				}
				{
					// This deduction runs on every path past the cost check: success, failure,
					// missing slots, and a lesser case skipped for low zuida_zhenyuan. The entry
					// check required at least 200, so the value starts from 200 or more.
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.niantou = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).niantou - 200);
					_vars.markSyncDirty();
				}
			} else {
				// Only the zhenyuan shortfall gets a message, and unlike the other paths it costs
				// no niantou.
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal((("真元不足无法催动杀招!!!"))), false);
			}
		}
	}

	/**
	 * Looks up an entity's score by its scoreboard name, so players and other entities share one
	 * lookup.
	 */
	private static int getEntityScore(String score, Entity _ent) {
		Scoreboard _sc = _ent.level().getScoreboard();
		Objective _so = _sc.getObjective(score);
		// If the objective exists, getOrCreatePlayerScore makes an entry for a holder that has
		// none, which reads as 0.
		if (_so != null)
			return _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).get();
		// A missing objective yields 0 without creating anything, which is why the entry gates
		// treat absent scores as passing.
		return 0;
	}
}
