/*
 * Runs one step of a timed crafting process kept in the entity's PLAYER_VARIABLES data, using an
 * open menu's slots as the workbench. While LianGu is set, each call applies a short effect and
 * raises the lg_ke counter. When GuFang is 532, that counter is turned into progress points in
 * LianGuJinDu. Two material additions in slots 0-7 must be made inside progress windows and are
 * recorded as scoreboard scores, and progress 40 and 70 act as deadlines for them. At 100 a random
 * roll either yields a product item or returns the kept materials and hurts the entity.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModBlocks;
import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMenus;
import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;
import net.neoforged.neoforge.items.ItemHandlerHelper;

/**
 * Holds no state of its own: all crafting state lives in the entity's attached PLAYER_VARIABLES
 * data, in scoreboard scores and in the open menu's slots, so separate calls only share what those
 * hold.
 */
public class ChunChiYiGuGuFang2Procedure {
	/**
	 * world is used only for the generic damage-type holder and for looking up enchantments in its
	 * registries. Every other read and write goes through entity, its level's scoreboard and, for
	 * players, player.containerMenu.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity is ignored, so the many getData calls below never see null.
		if (entity == null)
			return;
		// Nothing happens unless LianGu is set. Each reset below clears LianGu, which ends the
		// process until something else sets it again.
		if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu) {
			// Only on the logical server: duration 10 ticks, amplifier 0, not ambient and with no
			// particles, so frequent calls keep the effect renewed without visual noise.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
			{
				// The counter rises on every call with LianGu set, whatever GuFang holds. Only
				// GuFang 532 ever converts it into progress in this file.
				VeldeniaModVariables.PlayerVariables vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				vars.lg_ke = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke + 1;
				vars.markSyncDirty();
			}
			// For any other GuFang value the counter keeps growing but progress, additions and
			// results never change here.
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 532) {
				// Converts the counter into one progress point and resets it, so progress advances
				// by exactly one per crossing. With a floating-point lg_ke this passes once lg_ke
				// reaches 30 (30 / 20 = 1.5). If lg_ke is integral, integer division makes 29 / 20
				// = 1, so it needs 40 (40 / 20 = 2).
				if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke) / 20) >= 1.5) {
					{
						VeldeniaModVariables.PlayerVariables vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						vars.lg_ke = 0;
						// Progress only ever grows by 1 here, which is why the exact equality
						// tests against 40, 70 and 100 below cannot be skipped over.
						vars.LianGuJinDu = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu + 1;
						vars.markSyncDirty();
					}
				}
				// Reaching 100 ends the process whatever happens next. If either addition score is
				// not 1, state is reset and no roll, item or damage follows.
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu == 100) {
					{
						// The reset comes before the roll. Progress is back to 0, so the window
						// and deadline checks later in this same call cannot fire on the finished
						// run.
						VeldeniaModVariables.PlayerVariables vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						vars.LianGuJinDu = 0;
						vars.GuFang = 0;
						vars.LianGu = false;
						vars.markSyncDirty();
					}
					// Both mid-crafting additions must have been made before the final roll
					if (getEntityScore("中途加材料1", entity) == 1 && getEntityScore("中途加材料2", entity) == 1) {
						// Success chance is 0.2 plus liupai_liandao times 0.00025 plus
						// LianGuChengGongLv times 0.01, compared against Math.random() in [0, 1).
						// Example: liupai_liandao 400 and LianGuChengGongLv 5 give 0.2 + 0.1 +
						// 0.05 = 0.35. Values that push the sum to 1 or more always succeed.
						if (Math.random() < 0.2 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_liandao) * 0.00025 + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuChengGongLv * 0.01) {
							// Only a player whose open menu is a MenuAccessor receives the
							// product. Any other entity still gets the message, the bonus and the
							// score resets, but no item.
							if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = (new ItemStack(VeldeniaModItems.CHUNCHIYIGUGU.get())).copy();
								_setstack.setCount(1);
								// The product goes to slot 9, or to the player's inventory when
								// slot 9 still holds an earlier item.
								if (_menu.getSlots().get(9).getItem().isEmpty())
									_menu.getSlots().get(9).set(_setstack);
								else
									ItemHandlerHelper.giveItemToPlayer(player, _setstack);
								// Pushes the slot change to the client's view of the menu.
								player.containerMenu.broadcastChanges();
							}
							// displayClientMessage with false sends it to chat rather than the
							// action bar, and only from the server side.
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u70BC\u5236\u6210\u529F"), false);
							{
								VeldeniaModVariables.PlayerVariables vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// Each success adds 20 to liupai_liandao, which raises later
								// success chances by 20 × 0.00025 = 0.005.
								vars.liupai_liandao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_liandao + 20;
								vars.markSyncDirty();
							}
							{
								// Clears the first addition score so a new run must make that
								// addition again. The objective is created with dummy criteria
								// first if the scoreboard lacks it, because getOrCreatePlayerScore
								// needs an objective.
								Entity _entity = entity;
								Scoreboard _sc = _entity.level().getScoreboard();
								Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u65991");
								if (_so == null)
									_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u65991", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u65991"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_entity.getScoreboardName()), _so).set(0);
							}
							{
								// Same reset for the second addition score.
								Entity _entity = entity;
								Scoreboard _sc = _entity.level().getScoreboard();
								Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u65992");
								if (_so == null)
									_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u65992", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u65992"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_entity.getScoreboardName()), _so).set(0);
							}
							// On success the materials kept aside in slots 10-17 are consumed by
							// emptying them.
							if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								_menu.getSlots().get(10).set(ItemStack.EMPTY);
								_menu.getSlots().get(11).set(ItemStack.EMPTY);
								_menu.getSlots().get(12).set(ItemStack.EMPTY);
								_menu.getSlots().get(13).set(ItemStack.EMPTY);
								_menu.getSlots().get(14).set(ItemStack.EMPTY);
								_menu.getSlots().get(15).set(ItemStack.EMPTY);
								_menu.getSlots().get(16).set(ItemStack.EMPTY);
								_menu.getSlots().get(17).set(ItemStack.EMPTY);
								player.containerMenu.broadcastChanges();
							}
						} else {
							// Failure: return the kept materials from slots 10-17 to the player
							if (entity instanceof Player _player) {
								// Reads slot 10, or ItemStack.EMPTY when no MenuAccessor menu is
								// open, so the count set next is then 0 as well.
								ItemStack _setstack = (entity instanceof Player _pl2 && _pl2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn002 ? _mn002.getSlots().get(10).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 10));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _pl2 && _pl2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn002 ? _mn002.getSlots().get(11).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 11));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _pl2 && _pl2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn002 ? _mn002.getSlots().get(12).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 12));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _pl2 && _pl2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn002 ? _mn002.getSlots().get(13).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 13));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _pl2 && _pl2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn002 ? _mn002.getSlots().get(14).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 14));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _pl2 && _pl2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn002 ? _mn002.getSlots().get(15).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 15));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _pl2 && _pl2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn002 ? _mn002.getSlots().get(16).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 16));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _pl2 && _pl2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn002 ? _mn002.getSlots().get(17).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 17));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							// Emptied only after all eight copies were handed out; clearing first
							// would leave nothing to copy.
							if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								_menu.getSlots().get(10).set(ItemStack.EMPTY);
								_menu.getSlots().get(11).set(ItemStack.EMPTY);
								_menu.getSlots().get(12).set(ItemStack.EMPTY);
								_menu.getSlots().get(13).set(ItemStack.EMPTY);
								_menu.getSlots().get(14).set(ItemStack.EMPTY);
								_menu.getSlots().get(15).set(ItemStack.EMPTY);
								_menu.getSlots().get(16).set(ItemStack.EMPTY);
								_menu.getSlots().get(17).set(ItemStack.EMPTY);
								player.containerMenu.broadcastChanges();
							}
							// Failure damage scales with zhuanshu: zhuanshu 2 gives 2 × 1000 =
							// 2000 points of generic damage.
							entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * 1000));
							{
								// hunpo is set from zuida_hunpo minus ten times zhuanshu, e.g.
								// zuida_hunpo 100 and zhuanshu 2 give 80. It is assigned outright,
								// not subtracted from the current hunpo.
								VeldeniaModVariables.PlayerVariables vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								vars.hunpo = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_hunpo - entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 10;
								vars.markSyncDirty();
							}
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
							{
								// Both addition scores are reset on failure too, so the next run
								// starts with neither addition counted.
								Entity _entity = entity;
								Scoreboard _sc = _entity.level().getScoreboard();
								Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u65991");
								if (_so == null)
									_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u65991", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u65991"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_entity.getScoreboardName()), _so).set(0);
							}
							{
								Entity _entity = entity;
								Scoreboard _sc = _entity.level().getScoreboard();
								Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u65992");
								if (_so == null)
									_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u65992", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u65992"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_entity.getScoreboardName()), _so).set(0);
							}
						}
					}
				}
				// First mid-crafting addition: progress 20-40 with the required materials in slots 0-7
				if (!(getEntityScore("中途加材料1", entity) == 1) && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu >= 20 && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu <= 40)
						&& ((((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn0 ? _mn0.getSlots().get(0).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 0) == 0)
						&& (((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn0 ? _mn0.getSlots().get(1).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 1) == 0)
						&& (((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn0 ? _mn0.getSlots().get(2).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 2) == 0)
						&& (((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn0 ? _mn0.getSlots().get(3).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.SHIQUZHIZHONG.get() && getAmountInGUISlot(entity, 3) == 5)
						&& (((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn0 ? _mn0.getSlots().get(4).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.CUN_GUANG_YIN_3.get() && getAmountInGUISlot(entity, 4) == 1)
						&& (((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn0 ? _mn0.getSlots().get(5).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.CUN_GUANG_YIN_3.get() && getAmountInGUISlot(entity, 5) == 1)
						&& (((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn0 ? _mn0.getSlots().get(6).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModBlocks.NILVHUA.get().asItem() && getAmountInGUISlot(entity, 6) == 64)
						&& (((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn0 ? _mn0.getSlots().get(7).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.SHE_DU_5.get() && getAmountInGUISlot(entity, 7) == 5) ? 1 : 0) == 1) {
					{
						// Setting the score to 1 is what later lets the progress-40 deadline and
						// the final roll pass. A second set at progress 40 therefore still counts,
						// because this check runs before the deadline check in the same call.
						Entity _entity = entity;
						Scoreboard _sc = _entity.level().getScoreboard();
						Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u65991");
						if (_so == null)
							_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u65991", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u65991"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_entity.getScoreboardName()), _so).set(1);
					}
					// Enchanted materials are kept aside in slots 13-17 instead of being consumed
					if (((((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn0 ? _mn0.getSlots().get(3).getItem() : ItemStack.EMPTY)).getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))))) != 0 ? 1 : 0) == 1
							|| ((((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn0 ? _mn0.getSlots().get(3).getItem() : ItemStack.EMPTY)).getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))))) != 0 ? 1 : 0) == 1) {
						if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							ItemStack _setstack = (entity instanceof Player _pl2 && _pl2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn002 ? _mn002.getSlots().get(3).getItem() : ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 3));
							_menu.getSlots().get(13).set(_setstack);
							player.containerMenu.broadcastChanges();
						}
					}
					if (((((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn0 ? _mn0.getSlots().get(4).getItem() : ItemStack.EMPTY)).getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))))) != 0 ? 1 : 0) == 1
							|| ((((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn0 ? _mn0.getSlots().get(4).getItem() : ItemStack.EMPTY)).getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))))) != 0 ? 1 : 0) == 1) {
						if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							ItemStack _setstack = (entity instanceof Player _pl2 && _pl2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn002 ? _mn002.getSlots().get(4).getItem() : ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 4));
							_menu.getSlots().get(14).set(_setstack);
							player.containerMenu.broadcastChanges();
						}
					}
					if (((((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn0 ? _mn0.getSlots().get(5).getItem() : ItemStack.EMPTY)).getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))))) != 0 ? 1 : 0) == 1
							|| ((((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn0 ? _mn0.getSlots().get(5).getItem() : ItemStack.EMPTY)).getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))))) != 0 ? 1 : 0) == 1) {
						if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							ItemStack _setstack = (entity instanceof Player _pl2 && _pl2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn002 ? _mn002.getSlots().get(5).getItem() : ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 5));
							_menu.getSlots().get(15).set(_setstack);
							player.containerMenu.broadcastChanges();
						}
					}
					if (((((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn0 ? _mn0.getSlots().get(6).getItem() : ItemStack.EMPTY)).getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))))) != 0 ? 1 : 0) == 1
							|| ((((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn0 ? _mn0.getSlots().get(6).getItem() : ItemStack.EMPTY)).getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))))) != 0 ? 1 : 0) == 1) {
						if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							ItemStack _setstack = (entity instanceof Player _pl2 && _pl2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn002 ? _mn002.getSlots().get(6).getItem() : ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 6));
							_menu.getSlots().get(16).set(_setstack);
							player.containerMenu.broadcastChanges();
						}
					}
					if (((((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn0 ? _mn0.getSlots().get(7).getItem() : ItemStack.EMPTY)).getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))))) != 0 ? 1 : 0) == 1
							|| ((((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn0 ? _mn0.getSlots().get(7).getItem() : ItemStack.EMPTY)).getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))))) != 0 ? 1 : 0) == 1) {
						if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							ItemStack _setstack = (entity instanceof Player _pl2 && _pl2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn002 ? _mn002.getSlots().get(7).getItem() : ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 7));
							_menu.getSlots().get(17).set(_setstack);
							player.containerMenu.broadcastChanges();
						}
					}
					// Slots 0-7 are emptied whether or not anything was copied aside, so materials
					// without those enchantments are consumed here.
					if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						_menu.getSlots().get(0).set(ItemStack.EMPTY);
						_menu.getSlots().get(1).set(ItemStack.EMPTY);
						_menu.getSlots().get(2).set(ItemStack.EMPTY);
						_menu.getSlots().get(3).set(ItemStack.EMPTY);
						_menu.getSlots().get(4).set(ItemStack.EMPTY);
						_menu.getSlots().get(5).set(ItemStack.EMPTY);
						_menu.getSlots().get(6).set(ItemStack.EMPTY);
						_menu.getSlots().get(7).set(ItemStack.EMPTY);
						player.containerMenu.broadcastChanges();
					}
				}
				// Second mid-crafting addition: progress 50-70 with the required materials in slots 0-7
				if (!(getEntityScore("中途加材料2", entity) == 1) && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu >= 50 && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu <= 70)
						&& ((((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn0 ? _mn0.getSlots().get(0).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModBlocks.SHIKEJUN.get().asItem() && getAmountInGUISlot(entity, 0) == 64)
						&& (((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn0 ? _mn0.getSlots().get(1).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModBlocks.ZHOUHUICAO.get().asItem() && getAmountInGUISlot(entity, 1) == 64)
						&& (((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn0 ? _mn0.getSlots().get(2).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModBlocks.ZHOUWENHUA.get().asItem() && getAmountInGUISlot(entity, 2) == 64)
						&& (((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn0 ? _mn0.getSlots().get(3).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 3) == 0)
						&& (((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn0 ? _mn0.getSlots().get(4).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 4) == 0)
						&& (((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn0 ? _mn0.getSlots().get(5).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 5) == 0)
						&& (((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn0 ? _mn0.getSlots().get(6).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 6) == 0)
						&& (((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn0 ? _mn0.getSlots().get(7).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 7) == 0) ? 1 : 0) == 1) {
					{
						// Sets the score that the progress-70 deadline and the final roll read.
						Entity _entity = entity;
						Scoreboard _sc = _entity.level().getScoreboard();
						Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u65992");
						if (_so == null)
							_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u65992", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u65992"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_entity.getScoreboardName()), _so).set(1);
					}
					// All eight input slots are emptied, consuming the three stacks of 64.
					if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						_menu.getSlots().get(0).set(ItemStack.EMPTY);
						_menu.getSlots().get(1).set(ItemStack.EMPTY);
						_menu.getSlots().get(2).set(ItemStack.EMPTY);
						_menu.getSlots().get(3).set(ItemStack.EMPTY);
						_menu.getSlots().get(4).set(ItemStack.EMPTY);
						_menu.getSlots().get(5).set(ItemStack.EMPTY);
						_menu.getSlots().get(6).set(ItemStack.EMPTY);
						_menu.getSlots().get(7).set(ItemStack.EMPTY);
						player.containerMenu.broadcastChanges();
					}
				}
				// Missing the first addition by progress 40 fails the crafting
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu == 40 && !(getEntityScore("中途加材料1", entity) == 1)) {
					// Damage here is ten times zhuanshu, e.g. zhuanshu 3 gives 30, much less than
					// the ×1000 of a failed final roll.
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * 10));
					{
						VeldeniaModVariables.PlayerVariables vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						vars.hunpo = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_hunpo - entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 10;
						vars.markSyncDirty();
					}
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
					// Returns each of slots 10-17 as a copy with its own count, then empties the
					// slot, one slot at a time. A non-player entity or another kind of menu gets
					// nothing back and the slots are left as they are.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx) {
						for (int _sl = 10; _sl <= 17; _sl++) {
							ItemStack _setstack = _mx.getSlots().get(_sl).getItem().copy();
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							_mx.getSlots().get(_sl).set(ItemStack.EMPTY);
						}
						_player.containerMenu.broadcastChanges();
					}
					{
						// Resets the score of the objective named here to 0, creating the
						// objective first if it does not exist.
						Entity _entity = entity;
						Scoreboard _sc = _entity.level().getScoreboard();
						Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u6599");
						if (_so == null)
							_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u6599", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u6599"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_entity.getScoreboardName()), _so).set(0);
					}
					{
						// Ending the run here means the progress-70 check and later calls see
						// LianGu false and progress 0.
						VeldeniaModVariables.PlayerVariables vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						vars.LianGuJinDu = 0;
						vars.GuFang = 0;
						vars.LianGu = false;
						vars.markSyncDirty();
					}
				}
				// Missing the second addition by progress 70 fails the crafting
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu == 70 && !(getEntityScore("中途加材料2", entity) == 1)) {
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * 10));
					{
						VeldeniaModVariables.PlayerVariables vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						vars.hunpo = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_hunpo - entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 10;
						vars.markSyncDirty();
					}
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx) {
						for (int _sl = 10; _sl <= 17; _sl++) {
							ItemStack _setstack = _mx.getSlots().get(_sl).getItem().copy();
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							_mx.getSlots().get(_sl).set(ItemStack.EMPTY);
						}
						_player.containerMenu.broadcastChanges();
					}
					{
						Entity _entity = entity;
						Scoreboard _sc = _entity.level().getScoreboard();
						Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u6599");
						if (_so == null)
							_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u6599", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u6599"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_entity.getScoreboardName()), _so).set(0);
					}
					{
						VeldeniaModVariables.PlayerVariables vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						vars.LianGuJinDu = 0;
						vars.GuFang = 0;
						vars.LianGu = false;
						vars.markSyncDirty();
					}
				}
			}
		}
	}

	/**
	 * Reads an entity's score under its scoreboard name. A missing objective gives 0 without
	 * creating anything, while a missing entry is created through getOrCreatePlayerScore and its
	 * value is returned. Callers compare the result with 1, so only an exact 1 counts as an
	 * addition having been made.
	 */
	private static int getEntityScore(String score, Entity entity) {
		Scoreboard _sc = entity.level().getScoreboard();
		Objective _so = _sc.getObjective(score);
		if (_so != null)
			return _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _so).get();
		return 0;
	}

	/**
	 * Returns the stack count in slot sltid of the open menu. It is 0 for a non-player entity, for
	 * a menu that is not a MenuAccessor, and for an empty stack, which is what the material checks
	 * rely on when they require empty slots.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
			ItemStack _stk = _menu.getSlots().get(sltid).getItem();
			if (_stk != null)
				return _stk.getCount();
		}
		return 0;
	}
}
