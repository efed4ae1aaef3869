/*
 * Runs one step of a timed refining session that turns materials placed in the player's open menu
 * into one SIZHUANYUMAOGU item. Session state lives in the player's attached variables and in two
 * scoreboard scores that record the two mid-session additions. Each call refreshes an effect and
 * counts calls toward the progress value LianGuJinDu. When GuFang is 481, each call also checks
 * the two addition windows and the failure points at 40 and 70. At progress 100, a random roll
 * either places the product or returns the kept stacks and applies a penalty. The two private
 * helpers read a score and a slot count, and each gives 0 when there is nothing to read.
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
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;
import net.neoforged.neoforge.items.ItemHandlerHelper;

/**
 * Holds only static code; execute is the entry point, and the two private helpers answer the score
 * and slot-count queries it repeats many times.
 */
public class Sizhuanyumaogugufang2Procedure {
	/**
	 * Runs one step of the session for entity. The world is used only to look up the generic
	 * damage type and the enchantment registry. The progress checks come after the increment, so
	 * one call can advance progress and act on the new value. Every check re-reads the variables
	 * through getData, so later checks see writes made earlier in the same call.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity ends the call with no state change.
		if (entity == null)
			return;
		// LianGu marks a running session; while it is false nothing happens, so each ending path
		// below sets it to false.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu) {
			// The effect lasts 10 ticks at amplifier 0 with the ambient and visible flags off. It
			// is added on the server side only and is refreshed on each call, so it lapses within
			// 10 ticks once calls stop.
			if (entity instanceof LivingEntity _livEnt && !_livEnt.level().isClientSide())
				_livEnt.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
			// lg_ke counts calls since the last progress step. It rises on every call in a
			// session, even when GuFang is not 481.
			entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke + 1;
			entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			// The rest runs only for GuFang 481; for any other value a call only refreshes the
			// effect and lg_ke.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 481) {
				// This sets how many calls make one progress step. A floating-point lg_ke passes
				// at 30, while an integer one truncates (39 / 20 is 1) and passes only at 40. The
				// counter restarts at 0 each time, so finishing takes 100 such spans.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke / 20 >= 1.5) {
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke = 0;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu + 1;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
				}
				// Completion at exactly 100. The session variables are reset before the outcome is
				// decided, so the session ends here whatever the scores hold. With either addition
				// missing, the call ends it with no product, refund or penalty. Setting progress
				// back to 0 also keeps the window and failure checks below from firing in this
				// same call.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 100) {
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu = 0;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang = 0;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu = false;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					// Both additions must be recorded as score 1. getEntityScore gives 0 for an
					// objective that does not exist yet, so a session that never made an addition
					// cannot pass.
					if (getEntityScore("中途加材料1", entity) == 1 && getEntityScore("中途加材料2", entity) == 1) {
						// The success chance is 0.4, plus 0.0005 per point of liupai_liandao, plus
						// 0.01 per point of LianGuChengGongLv. For example, 200 and 10 give 0.4 +
						// 0.1 + 0.1 = 0.6. Math.random returns a value in [0, 1), so a sum of 1 or
						// more always succeeds.
						if (Math.random() < 0.4 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao * 0.0005 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuChengGongLv * 0.01) {
							// The product is placed only when the player's open menu is a
							// MenuAccessor; the message and reward below do not depend on it.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
								// The product goes to slot 9, or to the player's inventory when
								// slot 9 still holds an earlier item.
								ItemStack _setstack = new ItemStack(VeldeniaModItems.SIZHUANYUMAOGU.get()).copy();
								_setstack.setCount(1);
								if (((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(9).getItem().isEmpty())
									((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(9).set(_setstack);
								else
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								// broadcastChanges sends the changed slot contents to the client
								// that is watching this menu.
								_player.containerMenu.broadcastChanges();
							}
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("炼制成功"), false);
							// Each success raises liupai_liandao by 8, which adds 0.004 to the
							// chance of every later roll.
							entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_liandao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao + 8;
							entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
							{
								// Both addition scores are set back to 0, so the next session must
								// make its additions again. A missing objective is first created
								// as a dummy integer objective, then the score is written.
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("中途加材料1");
								if (_so == null)
									_so = _sc.addObjective("中途加材料1", ObjectiveCriteria.DUMMY, Component.literal("中途加材料1"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
							{
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("中途加材料2");
								if (_so == null)
									_so = _sc.addObjective("中途加材料2", ObjectiveCriteria.DUMMY, Component.literal("中途加材料2"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
							// On success the kept stacks in slots 10–17 are emptied without being
							// returned, so they are used up along with the session.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								_menu.getSlots().get(10).set(ItemStack.EMPTY);
								_menu.getSlots().get(11).set(ItemStack.EMPTY);
								_menu.getSlots().get(12).set(ItemStack.EMPTY);
								_menu.getSlots().get(13).set(ItemStack.EMPTY);
								_menu.getSlots().get(14).set(ItemStack.EMPTY);
								_menu.getSlots().get(15).set(ItemStack.EMPTY);
								_menu.getSlots().get(16).set(ItemStack.EMPTY);
								_menu.getSlots().get(17).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
						} else {
							// return the kept materials in slots 10-17 to the player
							if (entity instanceof Player _player) {
								// On a failed roll, each kept stack in slots 10–17 is copied with
								// its current count and given to the player. giveItemToPlayer
								// drops whatever does not fit into the inventory.
								ItemStack _setstack = (entity instanceof Player _plrSlotScr17 && _plrSlotScr17.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu18 ? _menu18.getSlots().get(10).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 10));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plrSlotScr17 && _plrSlotScr17.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu27 ? _menu27.getSlots().get(11).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 11));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plrSlotScr17 && _plrSlotScr17.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu36 ? _menu36.getSlots().get(12).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 12));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plrSlotScr17 && _plrSlotScr17.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu45 ? _menu45.getSlots().get(13).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 13));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plrSlotScr17 && _plrSlotScr17.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu54 ? _menu54.getSlots().get(14).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 14));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plrSlotScr17 && _plrSlotScr17.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu63 ? _menu63.getSlots().get(15).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 15));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plrSlotScr17 && _plrSlotScr17.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu72 ? _menu72.getSlots().get(16).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 16));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plrSlotScr17 && _plrSlotScr17.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu81 ? _menu81.getSlots().get(17).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 17));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							// The slots are emptied only after all eight copies are handed out,
							// because the copies are read from these slots; clearing first would
							// hand out empty stacks.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								_menu.getSlots().get(10).set(ItemStack.EMPTY);
								_menu.getSlots().get(11).set(ItemStack.EMPTY);
								_menu.getSlots().get(12).set(ItemStack.EMPTY);
								_menu.getSlots().get(13).set(ItemStack.EMPTY);
								_menu.getSlots().get(14).set(ItemStack.EMPTY);
								_menu.getSlots().get(15).set(ItemStack.EMPTY);
								_menu.getSlots().get(16).set(ItemStack.EMPTY);
								_menu.getSlots().get(17).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
							// The penalty deals generic damage of zhuanshu * 10; for example,
							// zhuanshu 3 deals 30.
							entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
							// hunpo is overwritten, not reduced: with zuida_hunpo 100 and zhuanshu
							// 3 it becomes 70, whatever it was before.
							entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo
									- (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
							entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("炼制失败"), false);
							{
								// A failed roll also resets both addition scores to 0, as the
								// success path does.
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("中途加材料1");
								if (_so == null)
									_so = _sc.addObjective("中途加材料1", ObjectiveCriteria.DUMMY, Component.literal("中途加材料1"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
							{
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("中途加材料2");
								if (_so == null)
									_so = _sc.addObjective("中途加材料2", ObjectiveCriteria.DUMMY, Component.literal("中途加材料2"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
						}
					}
				}
				// First addition window. It is checked before the failure test at 40 in the same
				// call, so matching stacks present when progress reaches 40 still count. Once
				// score 1 is 1, the block is skipped, so the addition is taken at most once per
				// session.
				if (getEntityScore("中途加材料1", entity) != 1) {
					// The window is progress 20–40 inclusive, and the stacks must match exactly.
					// Slots 0–3 must be empty, with one YIZHUANYUMAOGU in slot 4, thirty
					// YUZHANGHUA in slot 5, one WANSHOUWANGBAOYAN in slot 6 and ten
					// QIANSHOUWANGBAOYAN in slot 7. Any other count, such as 31 in slot 5, fails
					// the check and the stacks stay where they are. Without a MenuAccessor menu,
					// every slot reads as empty with count 0, so the checks on slots 4–7 fail.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 20 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu <= 40
							&& ((entity instanceof Player _plrSlotScr77 && _plrSlotScr77.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu80 ? _menu80.getSlots().get(0).getItem() : ItemStack.EMPTY)
									.getItem() == Blocks.AIR.asItem()
									&& getAmountInGUISlot(entity, 0) == 0
									&& (entity instanceof Player _plrSlotScr82 && _plrSlotScr82.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu85
											? _menu85.getSlots().get(1).getItem()
											: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
									&& getAmountInGUISlot(entity, 1) == 0
									&& (entity instanceof Player _plrSlotScr87 && _plrSlotScr87.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu90
											? _menu90.getSlots().get(2).getItem()
											: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
									&& getAmountInGUISlot(entity, 2) == 0
									&& (entity instanceof Player _plrSlotScr92 && _plrSlotScr92.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu95
											? _menu95.getSlots().get(3).getItem()
											: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
									&& getAmountInGUISlot(entity, 3) == 0
									&& (entity instanceof Player _plrSlotScr97 && _plrSlotScr97.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu100
											? _menu100.getSlots().get(4).getItem()
											: ItemStack.EMPTY).getItem() == VeldeniaModItems.YIZHUANYUMAOGU.get()
									&& getAmountInGUISlot(entity, 4) == 1
									&& (entity instanceof Player _plrSlotScr102 && _plrSlotScr102.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu105
											? _menu105.getSlots().get(5).getItem()
											: ItemStack.EMPTY).getItem() == VeldeniaModBlocks.YUZHANGHUA.get().asItem()
									&& getAmountInGUISlot(entity, 5) == 30
									&& (entity instanceof Player _plrSlotScr107 && _plrSlotScr107.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu110
											? _menu110.getSlots().get(6).getItem()
											: ItemStack.EMPTY).getItem() == VeldeniaModItems.WANSHOUWANGBAOYAN.get()
									&& getAmountInGUISlot(entity, 6) == 1
									&& (entity instanceof Player _plrSlotScr112 && _plrSlotScr112.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu115
											? _menu115.getSlots().get(7).getItem()
											: ItemStack.EMPTY).getItem() == VeldeniaModItems.QIANSHOUWANGBAOYAN.get()
									&& getAmountInGUISlot(entity, 7) == 10)) {
						{
							// This score of 1 is what the failure test at 40 and the completion
							// roll read later.
							Entity _ent = entity;
							Scoreboard _sc = _ent.level().getScoreboard();
							Objective _so = _sc.getObjective("中途加材料1");
							if (_so == null)
								_so = _sc.addObjective("中途加材料1", ObjectiveCriteria.DUMMY, Component.literal("中途加材料1"), ObjectiveCriteria.RenderType.INTEGER, true, null);
							_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
						}
						// A stack in slots 3–7 that carries either the ben_ming_gu or the
						// lian_gu_shi_bao_liu enchantment is copied to the slot ten above it (3 to
						// 13, 4 to 14, and so on). There it is kept until the session ends:
						// returned on any failure, emptied on success. getOrThrow throws if either
						// enchantment key is missing from the registry.
						if (((((entity instanceof Player _plrSlotScr120 && _plrSlotScr120.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu123
								? _menu123.getSlots().get(3).getItem()
								: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
										ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
								|| (((entity instanceof Player _plrSlotScr125 && _plrSlotScr125.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu128
										? _menu128.getSlots().get(3).getItem()
										: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
												ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1) && entity instanceof Player _player
										&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							// The copy is made before slots 0–7 are cleared below, so the kept
							// stack survives the clearing.
							_menu.getSlots().get(13).set(
									(entity instanceof Player _plrSlotScr135 && _plrSlotScr135.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu138 ? _menu138.getSlots().get(3).getItem()
											: ItemStack.EMPTY)
													.copy());
							_player.containerMenu.broadcastChanges();
						}
						// Same test for slot 4; a match is kept in slot 14.
						if (((((entity instanceof Player _plrSlotScr145 && _plrSlotScr145.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu148
								? _menu148.getSlots().get(4).getItem()
								: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
										ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
								|| (((entity instanceof Player _plrSlotScr150 && _plrSlotScr150.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu153
										? _menu153.getSlots().get(4).getItem()
										: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
												ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1) && entity instanceof Player _player
										&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							_menu.getSlots().get(14).set(
									(entity instanceof Player _plrSlotScr160 && _plrSlotScr160.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu163 ? _menu163.getSlots().get(4).getItem()
											: ItemStack.EMPTY)
													.copy());
							_player.containerMenu.broadcastChanges();
						}
						// Same test for slot 5; a match is kept in slot 15 with its full count of
						// 30.
						if (((((entity instanceof Player _plrSlotScr170 && _plrSlotScr170.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu173
								? _menu173.getSlots().get(5).getItem()
								: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
										ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
								|| (((entity instanceof Player _plrSlotScr175 && _plrSlotScr175.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu178
										? _menu178.getSlots().get(5).getItem()
										: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
												ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1) && entity instanceof Player _player
										&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							_menu.getSlots().get(15).set(
									(entity instanceof Player _plrSlotScr185 && _plrSlotScr185.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu188 ? _menu188.getSlots().get(5).getItem()
											: ItemStack.EMPTY)
													.copy());
							_player.containerMenu.broadcastChanges();
						}
						// Same test for slot 6; a match is kept in slot 16.
						if (((((entity instanceof Player _plrSlotScr195 && _plrSlotScr195.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu198
								? _menu198.getSlots().get(6).getItem()
								: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
										ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
								|| (((entity instanceof Player _plrSlotScr200 && _plrSlotScr200.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu203
										? _menu203.getSlots().get(6).getItem()
										: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
												ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1) && entity instanceof Player _player
										&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							_menu.getSlots().get(16).set(
									(entity instanceof Player _plrSlotScr210 && _plrSlotScr210.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu213 ? _menu213.getSlots().get(6).getItem()
											: ItemStack.EMPTY)
													.copy());
							_player.containerMenu.broadcastChanges();
						}
						// Same test for slot 7; a match is kept in slot 17 with its count of 10.
						if (((((entity instanceof Player _plrSlotScr220 && _plrSlotScr220.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu223
								? _menu223.getSlots().get(7).getItem()
								: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
										ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
								|| (((entity instanceof Player _plrSlotScr225 && _plrSlotScr225.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu228
										? _menu228.getSlots().get(7).getItem()
										: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
												ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1) && entity instanceof Player _player
										&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							_menu.getSlots().get(17).set(
									(entity instanceof Player _plrSlotScr235 && _plrSlotScr235.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu238 ? _menu238.getSlots().get(7).getItem()
											: ItemStack.EMPTY)
													.copy());
							_player.containerMenu.broadcastChanges();
						}
						// Slots 0–7 are always emptied once the addition is accepted, consuming it
						// whether or not anything was kept.
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu241) {
							_menu241.getSlots().get(0).set(ItemStack.EMPTY);
							_menu241.getSlots().get(1).set(ItemStack.EMPTY);
							_menu241.getSlots().get(2).set(ItemStack.EMPTY);
							_menu241.getSlots().get(3).set(ItemStack.EMPTY);
							_menu241.getSlots().get(4).set(ItemStack.EMPTY);
							_menu241.getSlots().get(5).set(ItemStack.EMPTY);
							_menu241.getSlots().get(6).set(ItemStack.EMPTY);
							_menu241.getSlots().get(7).set(ItemStack.EMPTY);
							_player.containerMenu.broadcastChanges();
						}
					}
				}
				// Second addition window, progress 50–70 inclusive. It is also checked before its
				// failure test at 70 in the same call, and it is skipped once score 2 is 1.
				if (getEntityScore("中途加材料2", entity) != 1) {
					// Needs exactly 64 GUCAIYUANSHI in each of slots 0–2 and slots 3–7 empty; a
					// stack of 63 in any of the first three blocks it. Unlike the first addition,
					// nothing is copied into the kept slots.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 50 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu <= 70
							&& ((entity instanceof Player _plrSlotScr249 && _plrSlotScr249.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu252
									? _menu252.getSlots().get(0).getItem()
									: ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
									&& getAmountInGUISlot(entity, 0) == 64
									&& (entity instanceof Player _plrSlotScr254 && _plrSlotScr254.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu257
											? _menu257.getSlots().get(1).getItem()
											: ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
									&& getAmountInGUISlot(entity, 1) == 64
									&& (entity instanceof Player _plrSlotScr259 && _plrSlotScr259.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu262
											? _menu262.getSlots().get(2).getItem()
											: ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
									&& getAmountInGUISlot(entity, 2) == 64
									&& (entity instanceof Player _plrSlotScr264 && _plrSlotScr264.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu267
											? _menu267.getSlots().get(3).getItem()
											: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
									&& getAmountInGUISlot(entity, 3) == 0
									&& (entity instanceof Player _plrSlotScr269 && _plrSlotScr269.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu272
											? _menu272.getSlots().get(4).getItem()
											: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
									&& getAmountInGUISlot(entity, 4) == 0
									&& (entity instanceof Player _plrSlotScr274 && _plrSlotScr274.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu277
											? _menu277.getSlots().get(5).getItem()
											: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
									&& getAmountInGUISlot(entity, 5) == 0
									&& (entity instanceof Player _plrSlotScr279 && _plrSlotScr279.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu282
											? _menu282.getSlots().get(6).getItem()
											: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
									&& getAmountInGUISlot(entity, 6) == 0
									&& (entity instanceof Player _plrSlotScr284 && _plrSlotScr284.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu287
											? _menu287.getSlots().get(7).getItem()
											: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
									&& getAmountInGUISlot(entity, 7) == 0)) {
						{
							// Setting score 2 to 1 records the second addition for the failure
							// test at 70 and the completion roll.
							Entity _ent = entity;
							Scoreboard _sc = _ent.level().getScoreboard();
							Objective _so = _sc.getObjective("中途加材料2");
							if (_so == null)
								_so = _sc.addObjective("中途加材料2", ObjectiveCriteria.DUMMY, Component.literal("中途加材料2"), ObjectiveCriteria.RenderType.INTEGER, true, null);
							_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
						}
						// The three 64-stacks are consumed by emptying slots 0–7.
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							_menu.getSlots().get(0).set(ItemStack.EMPTY);
							_menu.getSlots().get(1).set(ItemStack.EMPTY);
							_menu.getSlots().get(2).set(ItemStack.EMPTY);
							_menu.getSlots().get(3).set(ItemStack.EMPTY);
							_menu.getSlots().get(4).set(ItemStack.EMPTY);
							_menu.getSlots().get(5).set(ItemStack.EMPTY);
							_menu.getSlots().get(6).set(ItemStack.EMPTY);
							_menu.getSlots().get(7).set(ItemStack.EMPTY);
							_player.containerMenu.broadcastChanges();
						}
					}
				}
				// Missing the first addition by the time progress reaches exactly 40 fails the
				// session. It costs the same damage and hunpo as a failed roll and ends the
				// session. The stacks kept in slots 10–17 go back to the player.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 40 && getEntityScore("中途加材料1", entity) != 1) {
					// Progress rises one step at a time, so it equals 40 in only one call per
					// session. The first window has already been checked earlier in this call, so
					// this is the last point at which the addition could have counted.
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo
							- (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("炼制失败"), false);
					// The loop gives back each of slots 10–17 with its whole stack and empties the
					// slot right after. The result is the same as the unrolled return on a failed
					// roll.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx) {
						for (int _sl = 10; _sl <= 17; _sl++) {
							ItemStack _setstack = _mx.getSlots().get(_sl).getItem().copy();
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							_mx.getSlots().get(_sl).set(ItemStack.EMPTY);
						}
						_player.containerMenu.broadcastChanges();
					}
					{
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective("中途加材料");
						if (_so == null)
							_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
					}
					// Clearing LianGu ends the session, so the next call does nothing. With
					// progress back at 0, the check at 70 below cannot fire in this call.
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu = 0;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang = 0;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu = false;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
				}
				// Failure for a missed second addition, with the same damage, hunpo, refund and
				// reset as at 40. Only a session that made the first addition by 40 can get this
				// far.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 70 && getEntityScore("中途加材料2", entity) != 1) {
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo
							- (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("炼制失败"), false);
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx) {
						for (int _sl = 10; _sl <= 17; _sl++) {
							ItemStack _setstack = _mx.getSlots().get(_sl).getItem().copy();
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							_mx.getSlots().get(_sl).set(ItemStack.EMPTY);
						}
						_player.containerMenu.broadcastChanges();
					}
					{
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective("中途加材料");
						if (_so == null)
							_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
					}
					// Session reset, the same as at 40, so the next call does nothing.
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu = 0;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang = 0;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu = false;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
				}
			}
		}
	}

	/**
	 * Reads entity's score on the named objective, keyed by its scoreboard name. A missing
	 * objective gives 0 and is not created. On an existing objective, getOrCreatePlayerScore adds
	 * an entry at 0 for a holder that has none.
	 */
	private static int getEntityScore(String score, Entity entity) {
		Scoreboard _sc = entity.level().getScoreboard();
		Objective _so = _sc.getObjective(score);
		if (_so != null)
			return _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _so).get();
		return 0;
	}

	/**
	 * Returns the count of the stack in menu slot sltid. It returns 0 when entity is not a player
	 * or the open menu is not a MenuAccessor. An empty slot also gives 0 from getCount, which is
	 * how the checks above recognise empty slots.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
			ItemStack stack = _menu.getSlots().get(sltid).getItem();
			if (stack != null)
				return stack.getCount();
		}
		return 0;
	}
}
