/*
 * Runs one step of a per-player crafting run. The run's state lives in the player's
 * PLAYER_VARIABLES attachment and in one scoreboard objective, and its items sit in the slots of
 * whatever MenuAccessor menu the player has open. While LianGu is true, each call refreshes a
 * short effect and counts lg_ke upward. With GuFang at 496, every thirtieth count adds one to
 * LianGuJinDu. Between progress 50 and 70 an exact set of materials in slots 3 to 7 sets the
 * objective to 1 and parks enchanted stacks in slots 10 to 17. Reaching 70 without that score, or
 * losing the roll at 100, hurts the player and hands slots 10 to 17 back, while winning yields one
 * YU_YU_GU_2; since a run spans many calls, the order of the checks within one call matters.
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
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;
import net.neoforged.neoforge.items.ItemHandlerHelper;

/**
 * Has no fields, so nothing carries over between calls except the player attachment, the
 * scoreboard and the menu slots. execute is the only entry point, and the two private helpers read
 * a score and a slot count for it.
 */
public class YuYuGu2GuFang3Procedure {
	/**
	 * Expects repeated calls for the same player and returns at once on a null entity. world is
	 * used for the enchantment registry lookups and for the generic damage type holder. A
	 * non-player entity can still advance the counters, but every slot read gives ItemStack.EMPTY
	 * or 0, so no items move and no messages are sent.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// LianGu gates everything below. Every path that ends a run sets it to false, so later
		// calls stop here until it is set true again.
		if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu)) {
			// The effect has duration 10 and amplifier 0, and the two false arguments make it
			// non-ambient and hide its particles. Because each call while LianGu holds adds it
			// again, it lapses shortly after the run ends. It is only applied on the server side.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// lg_ke grows on every call, even while GuFang is not 496. It is only compared and
				// reset inside the GuFang branch below.
				_vars.lg_ke = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke + 1.0;
				_vars.markSyncDirty();
			}
			// Only GuFang exactly 496 lets a run advance, and the mid-run and progress-70 checks
			// are nested here too. Any other GuFang value freezes LianGuJinDu while lg_ke keeps
			// rising.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 496.0) {
				// lg_ke / 20 >= 1.5 means lg_ke >= 30. Over thirty calls lg_ke goes 1, 2, … 30,
				// and the thirtieth call resets it to 0 and adds one to progress, so reaching
				// progress 100 from 0 takes 3000 calls. If lg_ke grew large while GuFang differed,
				// the first call here resets it at once and adds just one step.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke / 20 >= 1.5) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.lg_ke = 0.0;
						_vars.LianGuJinDu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu + 1.0;
						_vars.markSyncDirty();
					}
				}
				// The exact compare holds because this method only changes LianGuJinDu by whole
				// steps of 1.0 or sets it to 0.0. This check runs before the mid-run and
				// progress-70 checks, so in the call that resets progress to 0 neither of them can
				// fire.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 100.0) {
					{
						// The flags are cleared before the roll, so the run ends whatever follows.
						// If the score is not 1 at this point, nothing else happens: no product,
						// no refund, no damage.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = 0.0;
						_vars.GuFang = 0.0;
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
					// Only a run whose mid-run materials were accepted, with the score set to 1,
					// gets the random roll.
					if (getEntityScore("\u4E2D\u9014\u52A0\u6750\u6599", entity) == 1) {
						// Math.random() is in [0, 1), so the success chance equals the sum, and a
						// sum of 1 or more always succeeds. Example: liupai_liandao 50 and
						// LianGuChengGongLv 5 give 0.8 + 0.1 + 0.05 = 0.95, a 95% chance.
						if (Math.random() < 0.8 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao * 0.002 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuChengGongLv * 0.01) {
							// Slot 0 is emptied only when its stack carries veldenia:ben_ming_gu.
							// An empty slot, or a player without this menu, reads ItemStack.EMPTY,
							// whose enchantment level is 0. lookupOrThrow and getOrThrow throw if
							// the enchantment registry or that key is missing.
							if ((((entity instanceof Player _plrCldCheck5 && _plrCldCheck5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck5
									? _mCldCheck5.getSlots().get(0).getItem()
									: ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0) == true) {
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
									_menu.getSlots().get(0).set(ItemStack.EMPTY);
									// Each block of slot edits ends with broadcastChanges so the
									// client's copy of the open menu matches the server.
									_player.containerMenu.broadcastChanges();
								}
							}
							if (entity instanceof Player _player) {
								// The product goes to slot 9, or to the player's inventory when
								// slot 9 still holds an earlier item.
								ItemStack _setstack = (new ItemStack((VeldeniaModItems.YU_YU_GU_2.get())).copy());
								_setstack.setCount(1);
								// The product is only created while the player has a MenuAccessor
								// menu open. Without one, a successful roll still sends the
								// message and resets the score, but yields no item.
								if (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
									if (_menu.getSlots().get(9).getItem().isEmpty())
										_menu.getSlots().get(9).set(_setstack);
									else
										ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
							// Sent only on the server side. The false argument puts the message in
							// chat rather than the action bar.
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal(("\u70BC\u5236\u6210\u529F")), false);
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// Each success adds 2 to liupai_liandao, which raises the next
								// roll's chance by 2 × 0.002 = 0.004.
								_vars.liupai_liandao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao + 2.0;
								_vars.markSyncDirty();
							}
							{
								Entity _ent = entity;
								Scoreboard scoreboard78 = _ent.level().getScoreboard();
								String scoreName78 = _ent.getScoreboardName();
								Objective fieldname78 = scoreboard78.getObjective("\u4E2D\u9014\u52A0\u6750\u6599");
								// The objective is created on first use with the DUMMY criterion,
								// so the game never changes its scores on its own. The same
								// create-if-missing step repeats before every write in this
								// method.
								if (fieldname78 == null) {
									fieldname78 = scoreboard78.addObjective("\u4E2D\u9014\u52A0\u6750\u6599", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								}
								// Setting the score back to 0 lets the mid-run window accept
								// materials again in the next run. Without it, the 1 left over
								// from this run would skip the window and let the next run reach
								// 100 without materials.
								scoreboard78.getOrCreatePlayerScore(ScoreHolder.forNameOnly(scoreName78), fieldname78).set(0);
							}
							// On success, slots 10 to 17, where the mid-run block parks enchanted
							// stacks, are emptied without being given back.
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
							// Each of slots 10 to 17 is copied with its count and given to the
							// player before all eight are emptied at the end. Reading every slot
							// before that clear is what makes the refund possible.
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((entity instanceof Player _plrCldCheck17 && _plrCldCheck17.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck17
										? _mCldCheck17.getSlots().get(10).getItem()
										: ItemStack.EMPTY)
										.copy());
								_setstack.setCount(getAmountInGUISlot(entity, 10));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((entity instanceof Player _plrCldCheck20 && _plrCldCheck20.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck20
										? _mCldCheck20.getSlots().get(11).getItem()
										: ItemStack.EMPTY)
										.copy());
								_setstack.setCount(getAmountInGUISlot(entity, 11));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((entity instanceof Player _plrCldCheck23 && _plrCldCheck23.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck23
										? _mCldCheck23.getSlots().get(12).getItem()
										: ItemStack.EMPTY)
										.copy());
								_setstack.setCount(getAmountInGUISlot(entity, 12));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((entity instanceof Player _plrCldCheck26 && _plrCldCheck26.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck26
										? _mCldCheck26.getSlots().get(13).getItem()
										: ItemStack.EMPTY)
										.copy());
								_setstack.setCount(getAmountInGUISlot(entity, 13));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((entity instanceof Player _plrCldCheck29 && _plrCldCheck29.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck29
										? _mCldCheck29.getSlots().get(14).getItem()
										: ItemStack.EMPTY)
										.copy());
								_setstack.setCount(getAmountInGUISlot(entity, 14));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((entity instanceof Player _plrCldCheck32 && _plrCldCheck32.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck32
										? _mCldCheck32.getSlots().get(15).getItem()
										: ItemStack.EMPTY)
										.copy());
								_setstack.setCount(getAmountInGUISlot(entity, 15));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((entity instanceof Player _plrCldCheck35 && _plrCldCheck35.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck35
										? _mCldCheck35.getSlots().get(16).getItem()
										: ItemStack.EMPTY)
										.copy());
								_setstack.setCount(getAmountInGUISlot(entity, 16));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((entity instanceof Player _plrCldCheck38 && _plrCldCheck38.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck38
										? _mCldCheck38.getSlots().get(17).getItem()
										: ItemStack.EMPTY)
										.copy());
								_setstack.setCount(getAmountInGUISlot(entity, 17));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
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
							// Damage uses the generic damage type and equals zhuanshu × 10, so
							// with zhuanshu 3 the player takes 30.
							entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// hunpo is overwritten, not reduced. With zuida_hunpo 100 and
								// zhuanshu 3 it becomes 70, whatever it held before.
								_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
								_vars.markSyncDirty();
							}
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal(("\u70BC\u5236\u5931\u8D25")), false);
							{
								Entity _ent = entity;
								Scoreboard scoreboard92 = _ent.level().getScoreboard();
								String scoreName92 = _ent.getScoreboardName();
								Objective fieldname92 = scoreboard92.getObjective("\u4E2D\u9014\u52A0\u6750\u6599");
								if (fieldname92 == null) {
									fieldname92 = scoreboard92.addObjective("\u4E2D\u9014\u52A0\u6750\u6599", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								}
								// The score is reset on this path too, so every run that reaches
								// 100 with the score at 1 leaves it at 0, whatever the roll.
								scoreboard92.getOrCreatePlayerScore(ScoreHolder.forNameOnly(scoreName92), fieldname92).set(0);
							}
						}
					}
				}
				// Mid-run material window: progress between 50 and 70 inclusive and the score not
				// yet 1. Slot 3 must hold exactly 10 SHA_YU_YA_CHI_1 and slot 4 exactly 5
				// SHA_YU_YU_CHI_1, so 11 or 6 do not match. Slots 5 to 7 must be empty. Setting
				// the score to 1 below stops this block from running again in the same run.
				if (!(getEntityScore("\u4E2D\u9014\u52A0\u6750\u6599", entity) == 1)
						&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 50.0 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu <= 70.0
						&& (((entity instanceof Player _plrCldCheck98 && _plrCldCheck98.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck98 ? _mCldCheck98.getSlots().get(3).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.SHA_YU_YA_CHI_1.get() && getAmountInGUISlot(entity, 3) == 10)
								&& ((entity instanceof Player _plrCldCheck101 && _plrCldCheck101.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck101 ? _mCldCheck101.getSlots().get(4).getItem() : ItemStack.EMPTY)
										.getItem() == VeldeniaModItems.SHA_YU_YU_CHI_1.get()
										&& getAmountInGUISlot(entity, 4) == 5)
								&& ((entity instanceof Player _plrCldCheck104 && _plrCldCheck104.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck104 ? _mCldCheck104.getSlots().get(5).getItem()
										: ItemStack.EMPTY)
										.getItem() == Blocks.AIR.asItem()
										&& getAmountInGUISlot(entity, 5) == 0)
								&& ((entity instanceof Player _plrCldCheck107 && _plrCldCheck107.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck107 ? _mCldCheck107.getSlots().get(6).getItem()
										: ItemStack.EMPTY)
										.getItem() == Blocks.AIR.asItem()
										&& getAmountInGUISlot(entity, 6) == 0
								&& (entity instanceof Player _plrCldCheck107 && _plrCldCheck107.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck107 ? _mCldCheck107.getSlots().get(7).getItem()
										: ItemStack.EMPTY)
										.getItem() == Blocks.AIR.asItem()
										&& getAmountInGUISlot(entity, 7) == 0)))) {
					{
						// The score is set to 1 before anything else in this block. Later in this
						// same call the progress-70 check then sees 1 and does not fail the run,
						// which is why progress 70 itself is still in time.
						Entity _ent = entity;
						Scoreboard scoreboard110 = _ent.level().getScoreboard();
						String scoreName110 = _ent.getScoreboardName();
						Objective fieldname110 = scoreboard110.getObjective("\u4E2D\u9014\u52A0\u6750\u6599");
						if (fieldname110 == null) {
							fieldname110 = scoreboard110.addObjective("\u4E2D\u9014\u52A0\u6750\u6599", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						}
						scoreboard110.getOrCreatePlayerScore(ScoreHolder.forNameOnly(scoreName110), fieldname110).set(1);
					}
					// Slot 2 is not part of the material match. A stack there with
					// veldenia:ben_ming_gu or veldenia:lian_gu_shi_bao_liu moves to slot 12 with
					// its count; without either enchantment it stays in slot 2.
					if ((((entity instanceof Player _plrCldCheck116 && _plrCldCheck116.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck116 ? _mCldCheck116.getSlots().get(2).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) == true
							|| (((entity instanceof Player _plrCldCheck127 && _plrCldCheck127.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck127 ? _mCldCheck127.getSlots().get(2).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0) == true)) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							ItemStack _setstack = ((entity instanceof Player _plrCldCheck135 && _plrCldCheck135.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck135
									? _mCldCheck135.getSlots().get(2).getItem()
									: ItemStack.EMPTY)
									.copy());
							_setstack.setCount(getAmountInGUISlot(entity, 2));
							// This overwrites slot 12, and slot 2 is then emptied.
							_menu.getSlots().get(12).set(_setstack);
							_menu.getSlots().get(2).set(ItemStack.EMPTY);
							_player.containerMenu.broadcastChanges();
						}
					}
					// Slots 3 to 7 map to slots 13 to 17 the same way (slot + 10). These are
					// copies only: the clearing step below empties the sources either way. Slot 3
					// already had to hold ten SHA_YU_YA_CHI_1, so it is copied only when that
					// stack carries one of the two enchantments.
					if ((((entity instanceof Player _plrCldCheck143 && _plrCldCheck143.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck143 ? _mCldCheck143.getSlots().get(3).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) == true
							|| (((entity instanceof Player _plrCldCheck154 && _plrCldCheck154.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck154 ? _mCldCheck154.getSlots().get(3).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0) == true)) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							ItemStack _setstack = ((entity instanceof Player _plrCldCheck162 && _plrCldCheck162.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck162
									? _mCldCheck162.getSlots().get(3).getItem()
									: ItemStack.EMPTY)
									.copy());
							_setstack.setCount(getAmountInGUISlot(entity, 3));
							_menu.getSlots().get(13).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					if ((((entity instanceof Player _plrCldCheck170 && _plrCldCheck170.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck170 ? _mCldCheck170.getSlots().get(4).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) == true
							|| (((entity instanceof Player _plrCldCheck181 && _plrCldCheck181.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck181 ? _mCldCheck181.getSlots().get(4).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0) == true)) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							ItemStack _setstack = ((entity instanceof Player _plrCldCheck189 && _plrCldCheck189.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck189
									? _mCldCheck189.getSlots().get(4).getItem()
									: ItemStack.EMPTY)
									.copy());
							_setstack.setCount(getAmountInGUISlot(entity, 4));
							_menu.getSlots().get(14).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					if ((((entity instanceof Player _plrCldCheck197 && _plrCldCheck197.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck197 ? _mCldCheck197.getSlots().get(5).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) == true
							|| (((entity instanceof Player _plrCldCheck208 && _plrCldCheck208.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck208 ? _mCldCheck208.getSlots().get(5).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0) == true)) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							ItemStack _setstack = ((entity instanceof Player _plrCldCheck216 && _plrCldCheck216.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck216
									? _mCldCheck216.getSlots().get(5).getItem()
									: ItemStack.EMPTY)
									.copy());
							_setstack.setCount(getAmountInGUISlot(entity, 5));
							_menu.getSlots().get(15).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					if ((((entity instanceof Player _plrCldCheck224 && _plrCldCheck224.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck224 ? _mCldCheck224.getSlots().get(6).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) == true
							|| (((entity instanceof Player _plrCldCheck235 && _plrCldCheck235.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck235 ? _mCldCheck235.getSlots().get(6).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0) == true)) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							ItemStack _setstack = ((entity instanceof Player _plrCldCheck243 && _plrCldCheck243.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck243
									? _mCldCheck243.getSlots().get(6).getItem()
									: ItemStack.EMPTY)
									.copy());
							_setstack.setCount(getAmountInGUISlot(entity, 6));
							_menu.getSlots().get(16).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					if ((((entity instanceof Player _plrCldCheck251 && _plrCldCheck251.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck251 ? _mCldCheck251.getSlots().get(7).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) == true
							|| (((entity instanceof Player _plrCldCheck262 && _plrCldCheck262.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck262 ? _mCldCheck262.getSlots().get(7).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0) == true)) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							ItemStack _setstack = ((entity instanceof Player _plrCldCheck270 && _plrCldCheck270.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck270
									? _mCldCheck270.getSlots().get(7).getItem()
									: ItemStack.EMPTY)
									.copy());
							_setstack.setCount(getAmountInGUISlot(entity, 7));
							_menu.getSlots().get(17).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					// Slots 3–7 are consumed as the mid-run materials. Slot 2 is emptied above only when moved.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						_menu.getSlots().get(3).set(ItemStack.EMPTY);
						_menu.getSlots().get(4).set(ItemStack.EMPTY);
						_menu.getSlots().get(5).set(ItemStack.EMPTY);
						_menu.getSlots().get(6).set(ItemStack.EMPTY);
						_menu.getSlots().get(7).set(ItemStack.EMPTY);
						_player.containerMenu.broadcastChanges();
					}
				}
				// This check runs after the mid-run block in the same call, so materials accepted
				// at progress 70 set the score to 1 first and this failure is skipped. This method
				// raises progress by one per step, so a run cannot pass 70 without meeting this
				// check.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 70.0 && !(getEntityScore("\u4E2D\u9014\u52A0\u6750\u6599", entity) == 1)) {
					// The penalty matches the failed roll at 100: zhuanshu × 10 damage, and hunpo
					// set to the maximum minus the same amount. The stacks kept in slots 10–17 go
					// back to the player.
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
						_vars.markSyncDirty();
					}
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal(("\u70BC\u5236\u5931\u8D25")), false);
					// Unlike the refund at 100, this loop copies each stack whole, count included,
					// and empties each slot right after giving it back.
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
						Scoreboard scoreboard292 = _ent.level().getScoreboard();
						String scoreName292 = _ent.getScoreboardName();
						Objective fieldname292 = scoreboard292.getObjective("\u4E2D\u9014\u52A0\u6750\u6599");
						if (fieldname292 == null) {
							fieldname292 = scoreboard292.addObjective("\u4E2D\u9014\u52A0\u6750\u6599", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						}
						// The score goes back to 0 here as well, so every path that ends a run
						// leaves it at 0, except the one at 100 where the score was never 1.
						scoreboard292.getOrCreatePlayerScore(ScoreHolder.forNameOnly(scoreName292), fieldname292).set(0);
					}
					{
						// With LianGu false, later calls stop at the top guard. With GuFang 0,
						// progress cannot advance again until GuFang is 496.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = 0.0;
						_vars.GuFang = 0.0;
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
				}
			}
		}
	}

	/**
	 * Returns 0 when the objective does not exist yet. Otherwise it reads through
	 * getOrCreatePlayerScore, which adds an entry for the player if none exists, so even a read
	 * can create a score line. Callers compare only with 1, so a missing objective counts as not
	 * accepted.
	 */
	private static int getEntityScore(String score, Entity entity) {
		Scoreboard scoreboard = entity.level().getScoreboard();
		Objective scoreboardObjective = scoreboard.getObjective(score);
		if (scoreboardObjective != null) {
			return scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), scoreboardObjective).get();
		}
		return 0;
	}

	/**
	 * Returns the count of the given slot in the open MenuAccessor menu. It returns 0 when the
	 * entity is not a player or has no such menu open. An empty slot also gives 0 through
	 * ItemStack.EMPTY's count, which the slot 5 to 7 emptiness checks rely on.
	 */
	private static int getAmountInGUISlot(Entity player, int sltid) {
		if (player instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldChk) {
			ItemStack stack = _mCldChk.getSlots().get(sltid).getItem();
			if (stack != null)
				return stack.getCount();
		}
		return 0;
	}
}
