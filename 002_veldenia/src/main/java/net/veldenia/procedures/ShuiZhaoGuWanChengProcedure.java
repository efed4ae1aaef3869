/*
 * Runs one step of a timed refining process stored in per-player data. While LianGu is set, each
 * call refreshes a status effect and advances the lg_ke counter, which feeds a progress value
 * LianGuJinDu; when GuFang is 37, the code then settles that progress against the open menu's
 * slots. A scoreboard objective named 中途加材料 acts as a per-player flag. It is set to 1 when the
 * exact midway materials are present between progress 50 and 70, and it decides whether progress
 * 70 fails the run and whether progress 100 rolls for success. Success places the product in slot
 * 9 or the inventory; failure returns slots 10-17 to the player, deals damage and rewrites hunpo,
 * and getEntityScore and getAmountInGUISlot supply the flag and slot counts.
 */
package net.veldenia.procedures;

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
import net.minecraft.world.item.Items;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;
import net.neoforged.neoforge.items.ItemHandlerHelper;

/**
 * Holds only static methods and no fields; all state lives in the PLAYER_VARIABLES data read
 * through entity.getData and in the world scoreboard.
 */
public class ShuiZhaoGuWanChengProcedure {
	/**
	 * Meant to be called repeatedly, since each call moves the counter by one, so how fast
	 * progress rises depends on how often the caller runs it. world supplies the enchantment
	 * registry and damage-type lookups. Slot work needs entity to be a Player with a MenuAccessor
	 * menu open; otherwise slot reads yield empty stacks and slot writes are skipped, while
	 * variable changes and damage still apply.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity returns at once, before any variable or scoreboard access.
		if (entity == null)
			return;
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu) {
			if (entity instanceof LivingEntity) {
				// The effect lasts 10 ticks with its ambient and visible-particle flags off, so it
				// stays active only while calls keep refreshing it. It is added on the server side
				// only.
				MobEffectInstance _mi = new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, (false), (false));
				if (!entity.level().isClientSide())
					((LivingEntity) entity).addEffect(_mi);
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// lg_ke counts calls since the last progress step and is reset to 0 once it
				// crosses the threshold below.
				_vars.lg_ke = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke + 1;
				_vars.markSyncDirty();
			}
			// Only GuFang 37 is handled here; for any other value, lg_ke keeps rising and nothing
			// else happens.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 37) {
				// The threshold is lg_ke / 20 reaching 1.5. If lg_ke is floating-point, this fires
				// at 30; with integer division the quotient must reach 2, so it fires at 40. Each
				// firing adds exactly one to progress, so 100 firings lead to the settle step.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke / 20 >= 1.5) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.lg_ke = 0;
						_vars.LianGuJinDu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu + 1;
						_vars.markSyncDirty();
					}
				}
				// This runs in the same call as the increment, so the step that makes progress 100
				// also settles the outcome. State is cleared first, so the midway and progress-70
				// checks later in this call see progress 0 and do not fire.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 100) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = 0;
						_vars.GuFang = 0;
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
					// Without the flag, reaching 100 only clears state, giving neither product nor
					// penalty.
					if (getEntityScore("中途加材料", entity) == 1) {
						// The success chance is 0.8 plus 0.002 per liupai_liandao point plus 0.01
						// per LianGuChengGongLv point. For example, 10 and 5 give 0.8 + 0.02 +
						// 0.05 = 0.87. Once the sum reaches 1, the roll always passes because
						// Math.random() is below 1.
						if (Math.random() < 0.8 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao * 0.002 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuChengGongLv * 0.01) {
							// An item in slot 0 that carries ben_ming_gu at any level is consumed
							// on success. If that enchantment key is absent from the registry,
							// getOrThrow throws and the step aborts.
							if ((entity instanceof Player _plrCld6 && _plrCld6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mas7 ? _mas7.getSlots().get(0).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) {
								if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
									_menu.getSlots().get(0).set(ItemStack.EMPTY);
									_plr.containerMenu.broadcastChanges();
								}
							}
							if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								// The product goes to slot 9, or to the player's inventory when
								// slot 9 still holds an earlier item.
								if (_menu.getSlots().get(9).getItem().isEmpty())
									_menu.getSlots().get(9).set(new ItemStack(VeldeniaModItems.SHUI_ZHAO_GU.get()).copy());
								else
									ItemHandlerHelper.giveItemToPlayer(_plr, new ItemStack(VeldeniaModItems.SHUI_ZHAO_GU.get()).copy());
								_plr.containerMenu.broadcastChanges();
							}
							// The result message is sent only on the server side, as with the
							// other messages in this method.
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u70BC\u5236\u6210\u529F"), false);
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// Each success adds 2 to liupai_liandao, which raises the success
								// chance of later runs by 0.004.
								_vars.liupai_liandao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao + 2;
								_vars.markSyncDirty();
							}
							{
								// This clears the flag for the next run. The objective is created
								// as a dummy integer objective first if it is missing, because a
								// score can only be set on an existing objective.
								Entity entity2 = entity;
								Scoreboard _sc = entity2.level().getScoreboard();
								Objective _so = _sc.getObjective("中途加材料");
								if (_so == null)
									_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity2.getScoreboardName()), _so).set(0);
							}
							// On success, the items kept in slots 10-17 are discarded rather than
							// returned.
							if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								_menu.getSlots().get(10).set(ItemStack.EMPTY);
								_menu.getSlots().get(11).set(ItemStack.EMPTY);
								_menu.getSlots().get(12).set(ItemStack.EMPTY);
								_menu.getSlots().get(13).set(ItemStack.EMPTY);
								_menu.getSlots().get(14).set(ItemStack.EMPTY);
								_menu.getSlots().get(15).set(ItemStack.EMPTY);
								_menu.getSlots().get(16).set(ItemStack.EMPTY);
								_menu.getSlots().get(17).set(ItemStack.EMPTY);
								_plr.containerMenu.broadcastChanges();
							}
						} else {
							// Refining failed: hand the kept items in slots 10-17 back to the player
							if (entity instanceof Player _player) {
								// Each kept slot is copied and handed back with its own count.
								// These give-backs must come before the clearing block below, or
								// the copies would be taken from already emptied slots.
								ItemStack _setstack = (entity instanceof Player _plrCldRem && _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mas ? _mas.getSlots().get(10).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 10));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plrCldRem && _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mas ? _mas.getSlots().get(11).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 11));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plrCldRem && _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mas ? _mas.getSlots().get(12).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 12));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plrCldRem && _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mas ? _mas.getSlots().get(13).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 13));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plrCldRem && _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mas ? _mas.getSlots().get(14).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 14));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plrCldRem && _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mas ? _mas.getSlots().get(15).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 15));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plrCldRem && _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mas ? _mas.getSlots().get(16).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 16));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plrCldRem && _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mas ? _mas.getSlots().get(17).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 17));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								_menu.getSlots().get(10).set(ItemStack.EMPTY);
								_menu.getSlots().get(11).set(ItemStack.EMPTY);
								_menu.getSlots().get(12).set(ItemStack.EMPTY);
								_menu.getSlots().get(13).set(ItemStack.EMPTY);
								_menu.getSlots().get(14).set(ItemStack.EMPTY);
								_menu.getSlots().get(15).set(ItemStack.EMPTY);
								_menu.getSlots().get(16).set(ItemStack.EMPTY);
								_menu.getSlots().get(17).set(ItemStack.EMPTY);
								_plr.containerMenu.broadcastChanges();
							}
							// Failure deals generic damage equal to zhuanshu times 10; for
							// example, zhuanshu 2 deals 20.
							entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// hunpo is set from zuida_hunpo, not reduced from its current
								// value. With zuida_hunpo 100 and zhuanshu 3, hunpo becomes 70
								// whatever it was before.
								_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
								_vars.markSyncDirty();
							}
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
							{
								// The flag is cleared on failure too, so a flagged run that
								// reaches 100 ends with the flag at 0 whichever way the roll goes.
								Entity entity2 = entity;
								Scoreboard _sc = entity2.level().getScoreboard();
								Objective _so = _sc.getObjective("中途加材料");
								if (_so == null)
									_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity2.getScoreboardName()), _so).set(0);
							}
						}
					}
				}
				// Materials added midway (progress 50-70): enchanted items in slots 2-7 are kept in slots 12-17
				if (!(getEntityScore("中途加材料", entity) == 1)
						&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 50
						&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu <= 70
						&& (entity instanceof Player _plrCld53 && _plrCld53.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mas53 ? _mas53.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
						&& (getAmountInGUISlot(entity, 3) == 30)
						&& (entity instanceof Player _plrCld56 && _plrCld56.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mas56 ? _mas56.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == Items.WATER_BUCKET
						&& (getAmountInGUISlot(entity, 4) == 1)
						&& (entity instanceof Player _plrCld59 && _plrCld59.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mas59 ? _mas59.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
						&& (getAmountInGUISlot(entity, 5) == 0)
						&& (entity instanceof Player _plrCld62 && _plrCld62.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mas62 ? _mas62.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
						&& (getAmountInGUISlot(entity, 6) == 0)
						&& (entity instanceof Player _plrCld65 && _plrCld65.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mas65 ? _mas65.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
						&& (getAmountInGUISlot(entity, 7) == 0)) {
					{
						// The flag is set first, so this block runs at most once per session. The
						// checks require exact counts: 30 of the item in slot 3, one water
						// bucket in slot 4 and slots 5 to 7 empty. Because this block comes
						// before the progress-70 check, adding materials at exactly 70 in the same
						// call still avoids that failure.
						Entity entity2 = entity;
						Scoreboard _sc = entity2.level().getScoreboard();
						Objective _so = _sc.getObjective("中途加材料");
						if (_so == null)
							_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity2.getScoreboardName()), _so).set(1);
					}
					// Slot i among 2-7 is kept in slot i+10 when its item carries ben_ming_gu or
					// lian_gu_shi_bao_liu at any level. An unenchanted item in slot 2 is neither
					// kept nor cleared, so it stays where it is.
					if ((entity instanceof Player _plrCld60 && _plrCld60.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mas60 ? _mas60.getSlots().get(2).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
							|| (entity instanceof Player _plrCld62 && _plrCld62.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mas62 ? _mas62.getSlots().get(2).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) {
						if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							// The kept copy replaces whatever slot 12 held before, with no check
							// that the slot was empty.
							_menu.getSlots().get(12).set((entity instanceof Player _plrCld65 && _plrCld65.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mas65 ? _mas65.getSlots().get(2).getItem() : ItemStack.EMPTY).copy());
							_menu.getSlots().get(2).set(ItemStack.EMPTY);
							_plr.containerMenu.broadcastChanges();
						}
					}
					if ((entity instanceof Player _plrCld67 && _plrCld67.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mas67 ? _mas67.getSlots().get(3).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
							|| (entity instanceof Player _plrCld69 && _plrCld69.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mas69 ? _mas69.getSlots().get(3).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) {
						if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							// Slot 3 is not cleared here; the block at the end empties slots 3 and
							// 4 whether or not their items were kept, and slot 4 follows the same
							// pattern.
							_menu.getSlots().get(13).set((entity instanceof Player _plrCld72 && _plrCld72.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mas72 ? _mas72.getSlots().get(3).getItem() : ItemStack.EMPTY).copy());
							_plr.containerMenu.broadcastChanges();
						}
					}
					if ((entity instanceof Player _plrCld74 && _plrCld74.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mas74 ? _mas74.getSlots().get(4).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
							|| (entity instanceof Player _plrCld76 && _plrCld76.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mas76 ? _mas76.getSlots().get(4).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) {
						if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							_menu.getSlots().get(14).set((entity instanceof Player _plrCld79 && _plrCld79.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mas79 ? _mas79.getSlots().get(4).getItem() : ItemStack.EMPTY).copy());
							_plr.containerMenu.broadcastChanges();
						}
					}
					if ((entity instanceof Player _plrCld81 && _plrCld81.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mas81 ? _mas81.getSlots().get(5).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
							|| (entity instanceof Player _plrCld83 && _plrCld83.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mas83 ? _mas83.getSlots().get(5).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) {
						if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							_menu.getSlots().get(15).set((entity instanceof Player _plrCld86 && _plrCld86.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mas86 ? _mas86.getSlots().get(5).getItem() : ItemStack.EMPTY).copy());
							_menu.getSlots().get(5).set(ItemStack.EMPTY);
							_plr.containerMenu.broadcastChanges();
						}
					}
					if ((entity instanceof Player _plrCld88 && _plrCld88.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mas88 ? _mas88.getSlots().get(6).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
							|| (entity instanceof Player _plrCld90 && _plrCld90.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mas90 ? _mas90.getSlots().get(6).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) {
						if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							_menu.getSlots().get(16).set((entity instanceof Player _plrCld93 && _plrCld93.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mas93 ? _mas93.getSlots().get(6).getItem() : ItemStack.EMPTY).copy());
							_menu.getSlots().get(6).set(ItemStack.EMPTY);
							_plr.containerMenu.broadcastChanges();
						}
					}
					if ((entity instanceof Player _plrCld95 && _plrCld95.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mas95 ? _mas95.getSlots().get(7).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
							|| (entity instanceof Player _plrCld97 && _plrCld97.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mas97 ? _mas97.getSlots().get(7).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) {
						if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							_menu.getSlots().get(17).set((entity instanceof Player _plrCld100 && _plrCld100.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mas100 ? _mas100.getSlots().get(7).getItem() : ItemStack.EMPTY).copy());
							_menu.getSlots().get(7).set(ItemStack.EMPTY);
							_plr.containerMenu.broadcastChanges();
						}
					}
					// Afterwards the midway inputs in slots 3 and 4 are gone. Unless kept, the 30
					// items and the water bucket are used up by adding them.
					if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						// Slots 3 and 4 are emptied only after the keep checks above have read
						// them, so kept copies survive in 13 and 14. Slots 2 and 5-7 are emptied
						// above only when moved.
						_menu.getSlots().get(3).set(ItemStack.EMPTY);
						_menu.getSlots().get(4).set(ItemStack.EMPTY);
						_plr.containerMenu.broadcastChanges();
					}
				}
				// This fires only at progress exactly 70 with the flag not set to 1. Since
				// progress climbs one step at a time, a run that passes 70 without the midway
				// materials ends here.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 70 && !(getEntityScore("中途加材料", entity) == 1)) {
					// This is the same penalty as a failed roll at 100: generic damage of zhuanshu
					// times 10, and hunpo reset to zuida_hunpo minus that amount.
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
						_vars.markSyncDirty();
					}
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx) {
						// Whole stacks in slots 10-17 are copied, with their counts, and each slot
						// is given back before it is cleared, so nothing kept is lost.
						for (int _sl = 10; _sl <= 17; _sl++) {
							ItemStack _setstack = _mx.getSlots().get(_sl).getItem().copy();
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							_mx.getSlots().get(_sl).set(ItemStack.EMPTY);
						}
						_player.containerMenu.broadcastChanges();
					}
					{
						// The flag is reset so the next run starts unflagged and can pick up
						// midway materials again.
						Entity entity2 = entity;
						Scoreboard _sc = entity2.level().getScoreboard();
						Objective _so = _sc.getObjective("中途加材料");
						if (_so == null)
							_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity2.getScoreboardName()), _so).set(0);
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// Clearing LianGu ends the process; later calls stop after the LianGu
						// check until something sets it again.
						_vars.LianGuJinDu = 0;
						_vars.GuFang = 0;
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
				}
			}
		}
	}

	/**
	 * Returns 0 when no objective of that name exists. Otherwise getOrCreatePlayerScore returns
	 * the entry for the entity's scoreboard name, adding one if absent, so an entity without an
	 * entry reads as that fresh entry.
	 */
	private static int getEntityScore(String score, Entity entity) {
		Scoreboard _sc = entity.level().getScoreboard();
		Objective _so = _sc.getObjective(score);
		if (_so != null)
			return _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _so).get();
		return 0;
	}

	/**
	 * Returns the stack count in the given slot of the open MenuAccessor menu, or 0 when the
	 * entity is not a player or the open menu is another type. An index outside the slot list
	 * throws from List.get.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mas) {
			ItemStack _setstack = _mas.getSlots().get(sltid).getItem();
			if (_setstack != null)
				return _setstack.getCount();
		}
		return 0;
	}
}
